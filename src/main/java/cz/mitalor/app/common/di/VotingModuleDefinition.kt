/*
 * Koin module body, usable where a lambda is expected, that nests the voting router bindings under
 * the UI path without overriding.
 */
package cz.mitalor.app.common.di

import cz.mitalor.app.di.DI_UI
import org.koin.dsl.context.ModuleDefinition

object VotingModuleDefinition : Function1<ModuleDefinition, Unit> {

    override fun invoke(moduleDefinition: ModuleDefinition) {

        moduleDefinition.module(path = DI_UI, override = false, createOnStart = false, definition = VotingRouterDefinition)
    }
}
