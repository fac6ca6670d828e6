@file:JvmName("MainModuleKt")

package cz.mitalor.app.main.di

import androidx.fragment.app.Fragment
import cz.mitalor.app.main.ui.screen.MainRouter
import cz.mitalor.app.main.ui.screen.MainRouterImpl
import cz.mitalor.app.main.viewmodel.MainFragmentViewModel
import org.koin.androidx.viewmodel.experimental.builder.viewModel
import org.koin.dsl.module.module

fun mainModule() = module {
    module(path = "app.data", override = false) {
    }
    module(path = "app.data.domain", override = false) {
    }

    module(path = "app.data.domain.vm", override = false) {
        // Constructor dependencies are resolved by reflection
        viewModel<MainFragmentViewModel>()
    }
    module(path = "app.data.domain.vm.ui", override = false) {
        // The Fragment must be passed as a parameter when resolving, and every request builds a
        // new router.
        factory<MainRouter> { (fragment: Fragment) ->
            MainRouterImpl(fragment)
        }
    }
}
