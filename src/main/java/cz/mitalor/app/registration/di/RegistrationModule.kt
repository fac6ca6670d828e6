package cz.mitalor.app.registration.di

import androidx.fragment.app.Fragment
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

        module("app.data") {

        }

        module("app.data.domain") {
            // One shared RegistrationInteractorImpl is resolved through its interface.
            singleBy<RegistrationInteractor, RegistrationInteractorImpl>()
        }

        module("app.data.domain.vm") {
            factory { create<RegistrationFragmentViewModel>() }
        }

        module("app.data.domain.vm.ui") {
            // Callers must pass the hosting Fragment as a parameter; each request builds a new
            // router, and the cast binds it under the RegistrationRouter type.
            factory { (fragment:Fragment) -> RegistrationRouterImpl(fragment) as RegistrationRouter}

        }

    }
