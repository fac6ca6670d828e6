package cz.mitalor.app.detail.di

import org.koin.dsl.context.ModuleDefinition

/**
 * Fills the "app.data" path in DetailModuleDefinition without adding any bindings.
 */
internal object EmptyModuleConfig : (ModuleDefinition) -> Unit {

    // The data module declares no definitions of its own.
    override fun invoke(moduleDefinition: ModuleDefinition) {}
}
