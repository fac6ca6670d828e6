/*
 * Fills the detail domain module with the interactor binding that the view-model factory later
 * resolves.
 */
package cz.mitalor.app.detail.di

import cz.mitalor.app.detail.domain.interactor.ApplicationDetailInteractor
import cz.mitalor.app.detail.domain.interactor.ApplicationDetailInteractorImpl

import org.koin.dsl.context.ModuleDefinition
import org.koin.experimental.builder.singleBy

internal object InteractorModuleConfig : (ModuleDefinition) -> Unit {

    override fun invoke(moduleDefinition: ModuleDefinition) {
        defineInteractor(moduleDefinition)
    }

    private fun defineInteractor(moduleDefinition: ModuleDefinition) {
        // singleBy registers one shared ApplicationDetailInteractorImpl, built by Koin from its
        // constructor and exposed under the ApplicationDetailInteractor type.
        moduleDefinition.singleBy<ApplicationDetailInteractor, ApplicationDetailInteractorImpl>()
    }
}
