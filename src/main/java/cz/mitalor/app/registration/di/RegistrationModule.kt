/*
 * Builds a Koin module that groups the registration bindings into sub-modules named by the
 * DI_DATA, DI_DOMAIN, DI_VM and DI_UI constants.
 */
package cz.mitalor.app.registration.di

import androidx.fragment.app.Fragment
import cz.mitalor.app.di.DI_DATA
import cz.mitalor.app.di.DI_DOMAIN
import cz.mitalor.app.di.DI_UI
import cz.mitalor.app.di.DI_VM
import cz.mitalor.app.registration.domain.RegistrationInteractor
import cz.mitalor.app.registration.domain.RegistrationInteractorImpl
import cz.mitalor.app.registration.ui.screen.RegistrationRouter
import cz.mitalor.app.registration.ui.screen.RegistrationRouterImpl
import cz.mitalor.app.registration.viewmodel.RegistrationFragmentViewModel
import org.koin.dsl.module.module
import org.koin.experimental.builder.create
import org.koin.experimental.builder.singleBy

fun registrationModule() =
    module {

        // This sub-module declares nothing, so no registration binding resolves from it.
        module(DI_DATA) {

        }

        module(DI_DOMAIN) {
            // One shared RegistrationInteractorImpl is created on first request and served
            // wherever RegistrationInteractor is injected.
            singleBy<RegistrationInteractor, RegistrationInteractorImpl>()
        }

        module(DI_VM) {
            // Each resolution builds a new view model, with its constructor arguments taken from
            // the container.
            factory { create<RegistrationFragmentViewModel>() }
        }

        module(DI_UI) {
            // The caller must pass the Fragment as a parameter when resolving, and each request
            // wraps it in a new router.
            factory { (fragment:Fragment) -> RegistrationRouterImpl(fragment) as RegistrationRouter}

        }

    }
