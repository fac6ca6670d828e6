package cz.mitalor.app.rules.di

import cz.mitalor.app.rules.viewmodel.RulesFragmentViewModel

import org.koin.core.KoinContext
import org.koin.dsl.context.ModuleDefinition
import org.koin.dsl.module.module

fun rulesModule(): (KoinContext) -> ModuleDefinition {

    return module {
        module("app.data") {
        }
        module("app.data.domain") {
        }
        module("app.data.domain.vm") {
            // A factory definition gives every injection a new RulesFragmentViewModel instance.
            factory { RulesFragmentViewModel() }
        }
        module("app.data.domain.vm.ui") {
        }
    }
}
