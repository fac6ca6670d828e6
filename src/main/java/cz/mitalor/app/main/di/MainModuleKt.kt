/*
 * Builds a Koin module holding a view model definition and a router factory bound to its hosting
 * fragment; the data and domain paths are declared but empty.
 */
@file:JvmName("MainModuleKt")

package cz.mitalor.app.main.di

import androidx.fragment.app.Fragment
import cz.mitalor.app.di.DI_DATA
import cz.mitalor.app.di.DI_DOMAIN
import cz.mitalor.app.di.DI_UI
import cz.mitalor.app.di.DI_VM
import cz.mitalor.app.main.ui.screen.MainRouter
import cz.mitalor.app.main.ui.screen.MainRouterImpl
import cz.mitalor.app.main.viewmodel.MainFragmentViewModel
import org.koin.androidx.viewmodel.experimental.builder.viewModel
import org.koin.dsl.module.module

fun mainModule() = module {
    module(path = DI_DATA, override = false) {
    }
    module(path = DI_DOMAIN, override = false) {
    }

    module(path = DI_VM, override = false) {
        // Constructor dependencies are resolved by reflection
        viewModel<MainFragmentViewModel>()
    }
    module(path = DI_UI, override = false) {
        // Each request must pass the fragment as the first definition parameter, and a new
        // MainRouterImpl is built for it every time.
        factory<MainRouter> { (fragment: Fragment) ->
            MainRouterImpl(fragment)
        }
    }
}
