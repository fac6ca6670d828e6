package cz.mitalor.app.detail.di

import org.koin.dsl.context.ModuleDefinition

internal object DetailModuleDefinition : (ModuleDefinition) -> Unit {

    override fun invoke(moduleDefinition: ModuleDefinition) {
        defineModules(moduleDefinition)
    }

    /**
     * Each path adds one segment per layer: data, domain, vm, then ui.
     */
    private fun defineModules(moduleDefinition: ModuleDefinition) {
        moduleDefinition.module("app.data", definition = EmptyModuleConfig)

        moduleDefinition.module("app.data.domain", definition = InteractorModuleConfig)

        moduleDefinition.module("app.data.domain.vm", definition = ViewModelModuleConfig)

        moduleDefinition.module("app.data.domain.vm.ui", definition = RouterModuleConfig)
    }
}
