/*
 * Builds a Koin module that registers a factory for the host view model under the DI_VM path.
 */
@file:JvmName("HostModuleKt")

package cz.mitalor.app.host.di

import cz.mitalor.app.di.DI_DATA
import cz.mitalor.app.di.DI_VM
import cz.mitalor.app.host.viewmodel.HostFragmentViewModel
import org.koin.dsl.module.module

fun hostModule() = module {
    module(path = DI_VM, override = false) {
        // A new HostFragmentViewModel is built on every lookup.
        factory {
            HostFragmentViewModel(
                notificationInteractor = get()
            )
        }
    }
    module(path = DI_DATA, override = false) {
    }
}
