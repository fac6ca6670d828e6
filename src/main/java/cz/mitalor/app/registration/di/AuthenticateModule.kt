/*
 * Koin definitions for SMS authentication. A new view model is built per request from an activity
 * and phone number given at lookup, with the other collaborators resolved from the container. A
 * router is built for a given fragment. The data and domain sections define nothing.
 */
package cz.mitalor.app.registration.di

import android.app.Activity
import androidx.fragment.app.Fragment
import cz.mitalor.app.di.DI_DATA
import cz.mitalor.app.di.DI_DOMAIN
import cz.mitalor.app.di.DI_UI
import cz.mitalor.app.di.DI_VM
import cz.mitalor.app.registration.ui.screen.AuthenticateSmsRouter
import cz.mitalor.app.registration.ui.screen.AuthenticateSmsRouterImpl
import cz.mitalor.app.registration.viewmodel.AuthenticateSmsFragmentViewModel
import java.lang.ref.WeakReference
import org.koin.dsl.module.module

fun authenticateModule() = module {

    module(DI_DATA) { }

    module(DI_DOMAIN) { }

    module(DI_VM) {

        // Parameters must be passed as activity, then phone number. The weak reference keeps the
        // view model from holding the activity alive.
        factory { (activity: Activity, phoneNumber: String) ->
            AuthenticateSmsFragmentViewModel(
                phoneNumber = phoneNumber,
                activity = WeakReference(activity),
                auth = get(),
                smsVerificationHandler = get(),
                currentEventInteractor = get(),
                remoteErrorInteractor = get(),
                userIdRepository = get(),
                userInteractor = get()
            )
        }

    }

    module(DI_UI) {

        factory<AuthenticateSmsRouter> { (fragment: Fragment) ->
            AuthenticateSmsRouterImpl(fragment)
        }

    }
}
