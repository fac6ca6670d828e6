@file:JvmName("HostModuleKt")

package cz.mitalor.app.host.di

import cz.mitalor.app.host.viewmodel.HostFragmentViewModel
import org.koin.dsl.module.module

fun hostModule() = module {
    module(path = "app.data.domain.vm", override = false) {
        // factory creates a new view model on each resolution, and the interactor is taken from
        // the graph.
        factory {
            HostFragmentViewModel(
                notificationInteractor = get()
            )
        }
    }
    module(path = "app.data", override = false) {
    }
}
