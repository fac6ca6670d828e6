package cz.mitalor.app.common.di

import org.koin.dsl.context.ModuleDefinition

object VotingModuleDefinition : Function1<ModuleDefinition, Unit> {

    override fun invoke(moduleDefinition: ModuleDefinition) {

        // Reuses the common ui path without overriding definitions already registered there.
        moduleDefinition.module(path = "app.data.domain.vm.ui", override = false, createOnStart = false, definition = VotingRouterDefinition)
    }
}
