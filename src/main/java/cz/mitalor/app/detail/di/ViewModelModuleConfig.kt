/*
 * Fills the detail view-model module with a factory that builds DetailFragmentViewModel for one
 * application id.
 */
package cz.mitalor.app.detail.di

import cz.mitalor.app.analytics.data.AnalyticsTracker
import cz.mitalor.app.detail.domain.interactor.ApplicationDetailInteractor
import cz.mitalor.app.detail.viewmodel.DetailFragmentViewModel

import org.koin.dsl.context.ModuleDefinition

object ViewModelModuleConfig : (ModuleDefinition) -> Unit {

    override fun invoke(moduleDefinition: ModuleDefinition) {
        defineViewModel(moduleDefinition)
    }

    private fun defineViewModel(moduleDefinition: ModuleDefinition) {
        // The first injection parameter is destructured as the application id, and the interactor
        // and tracker are resolved on each request, so every call yields a new view model.
        moduleDefinition.factory<DetailFragmentViewModel> { (applicationId: String) ->
            val interactor: ApplicationDetailInteractor = moduleDefinition.get()
            val analyticsTracker: AnalyticsTracker = moduleDefinition.get()
            DetailFragmentViewModel(applicationId, analyticsTracker, interactor)
        }
    }
}
