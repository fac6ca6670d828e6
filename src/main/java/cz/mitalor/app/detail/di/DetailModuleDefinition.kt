/*
 * Registers the detail feature's four nested Koin modules (data, domain, view model and UI), each
 * filled by its own config object, with the data module left empty. Implementing the function type
 * lets this object be passed directly as a module definition.
 */
package cz.mitalor.app.detail.di

import cz.mitalor.app.di.DI_DATA
import cz.mitalor.app.di.DI_DOMAIN
import cz.mitalor.app.di.DI_UI
import cz.mitalor.app.di.DI_VM
import org.koin.dsl.context.ModuleDefinition

internal object DetailModuleDefinition : (ModuleDefinition) -> Unit {

    override fun invoke(moduleDefinition: ModuleDefinition) {
        defineModules(moduleDefinition)
    }

    private fun defineModules(moduleDefinition: ModuleDefinition) {
        moduleDefinition.module(DI_DATA, definition = EmptyModuleConfig)

        moduleDefinition.module(DI_DOMAIN, definition = InteractorModuleConfig)

        moduleDefinition.module(DI_VM, definition = ViewModelModuleConfig)

        moduleDefinition.module(DI_UI, definition = RouterModuleConfig)
    }
}
