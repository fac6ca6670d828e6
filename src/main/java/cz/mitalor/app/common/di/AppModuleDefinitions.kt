/*
 * Registers UI bindings: new permission helpers and routers on each request, plus one shared
 * ApplicationsRouter made by casting a resolved AppRouter.
 */
package cz.mitalor.app.common.di

import cz.mitalor.app.apps.ui.screen.ApplicationsRouter
import cz.mitalor.app.common.ui.router.AppRouter
import org.koin.dsl.context.ModuleDefinition

val AppModuleDefinitions: ModuleDefinition.() -> Unit = {

    factory(definition = RxPermissionsFactory)

    factory<AppRouter>(definition = AppRouterFactory)

    single { get<AppRouter>() as ApplicationsRouter }
}
