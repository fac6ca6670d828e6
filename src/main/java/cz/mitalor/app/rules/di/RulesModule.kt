/*
 * Builds the Koin module for the rules feature. Only the view-model sub-module registers anything:
 * a factory that gives a new RulesFragmentViewModel on each request. The data, domain and UI
 * sub-modules stay empty.
 */
package cz.mitalor.app.rules.di

import cz.mitalor.app.di.DI_DATA
import cz.mitalor.app.di.DI_DOMAIN
import cz.mitalor.app.di.DI_UI
import cz.mitalor.app.di.DI_VM
import cz.mitalor.app.rules.viewmodel.RulesFragmentViewModel
import org.koin.core.KoinContext
import org.koin.dsl.context.ModuleDefinition
import org.koin.dsl.module.module

fun rulesModule(): (KoinContext) -> ModuleDefinition {

    return module {
        module(DI_DATA) {
        }
        module(DI_DOMAIN) {
        }
        module(DI_VM) {
            factory { RulesFragmentViewModel() }
        }
        module(DI_UI) {
        }
    }
}
