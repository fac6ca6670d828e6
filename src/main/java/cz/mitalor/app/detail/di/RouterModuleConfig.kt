/*
 * Fills the detail UI module with a DetailRouter binding; factory builds a new router through
 * DetailRouterFactory on every request.
 */
package cz.mitalor.app.detail.di

import cz.mitalor.app.detail.ui.screen.DetailRouter

import org.koin.dsl.context.ModuleDefinition

internal object RouterModuleConfig : (ModuleDefinition) -> Unit {

    override fun invoke(moduleDefinition: ModuleDefinition) {
        defineRouter(moduleDefinition)
    }

    private fun defineRouter(moduleDefinition: ModuleDefinition) {
        moduleDefinition.factory<DetailRouter>(definition = DetailRouterFactory)
    }
}
