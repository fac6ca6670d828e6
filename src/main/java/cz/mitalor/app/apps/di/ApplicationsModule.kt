/*
 * Registers the Koin dependency graph for the applications feature, split into nested data,
 * domain, view model and UI modules. Each repository gets its own private SharedPreferences file,
 * bound under a name so that each repository resolves the right one. Repositories and the location
 * controller are shared singletons, while interactors and the view model are built anew on each
 * injection.
 */
package cz.mitalor.app.apps.di

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import cz.mitalor.app.apps.data.repository.HelpIntroRepository
import cz.mitalor.app.apps.data.repository.HelpIntroRepositoryImpl
import cz.mitalor.app.apps.data.repository.LocalVotingRepository
import cz.mitalor.app.apps.data.repository.LocalVotingRepositoryImpl
import cz.mitalor.app.apps.data.repository.QrCodeRepository
import cz.mitalor.app.apps.data.repository.QrCodeRepositoryImpl
import cz.mitalor.app.apps.domain.controller.LocationController
import cz.mitalor.app.apps.domain.controller.LocationControllerImpl
import cz.mitalor.app.apps.domain.interactor.LocationInteractor
import cz.mitalor.app.apps.domain.interactor.LocationInteractorImpl
import cz.mitalor.app.apps.domain.interactor.VotingInteractor
import cz.mitalor.app.apps.domain.interactor.VotingInteractorImpl
import cz.mitalor.app.apps.ui.router.ApplicationsRouterInternal
import cz.mitalor.app.apps.ui.router.ApplicationsRouterInternalImpl
import cz.mitalor.app.apps.viewmodel.ApplicationsFragmentViewModel
import cz.mitalor.app.common.domain.interactor.ApplicationListInteractor
import cz.mitalor.app.common.domain.interactor.ApplicationListInteractorImpl
import cz.mitalor.app.di.DI_APP_CONTEXT
import cz.mitalor.app.di.DI_DATA
import cz.mitalor.app.di.DI_DOMAIN
import cz.mitalor.app.di.DI_UI
import cz.mitalor.app.di.DI_VM
import org.koin.dsl.module.module
import org.koin.experimental.builder.factory
import org.koin.experimental.builder.factoryBy

fun applicationsModule() = module {

    module(DI_DATA) {

        // This name is the only thing that tells the three SharedPreferences bindings apart, so
        // the string passed to get must match it exactly.
        single<SharedPreferences>(name = "votingPreferences") {
            get<Context>(DI_APP_CONTEXT).getSharedPreferences("localVoting", Context.MODE_PRIVATE)
        }

        single<LocalVotingRepository> {
            // The first argument is looked up by name and the second by type alone.
            LocalVotingRepositoryImpl(get("votingPreferences"), get())
        }

        single<SharedPreferences>(name = "qrCodePreferences") {
            get<Context>(DI_APP_CONTEXT).getSharedPreferences("qrCode", Context.MODE_PRIVATE)
        }

        single<QrCodeRepository> {
            QrCodeRepositoryImpl(get("qrCodePreferences"))
        }

        single<SharedPreferences>(name = "helpIntroPreferences") {
            get<Context>(DI_APP_CONTEXT).getSharedPreferences("helpIntro", Context.MODE_PRIVATE)
        }

        single<HelpIntroRepository> {
            HelpIntroRepositoryImpl(get("helpIntroPreferences"))
        }

    }

    module(DI_DOMAIN) {
        // The experimental builder constructs a new implementation per request and resolves its
        // constructor arguments from the graph.
        factoryBy<ApplicationListInteractor, ApplicationListInteractorImpl>()

        factoryBy<VotingInteractor, VotingInteractorImpl>()

        factoryBy<LocationInteractor, LocationInteractorImpl>()

        // One instance is shared by every consumer and is built with the application context.
        single<LocationController> {
            LocationControllerImpl(get(DI_APP_CONTEXT))
        }
    }

    module(DI_VM) {

        // Each request yields a fresh view model whose constructor arguments come from the graph.
        factory<ApplicationsFragmentViewModel>()

    }

    module(DI_UI) {

        // Callers must supply the Fragment as an injection parameter, which is destructured here.
        // Resolving the router without it fails.
        factory<ApplicationsRouterInternal>() { (fragment: Fragment) ->
            ApplicationsRouterInternalImpl(fragment)
        }

    }
}
