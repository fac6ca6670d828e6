/*
 * Declares a Flowable that supplies lists of application list models to callers.
 */
package cz.mitalor.app.common.domain.interactor

import cz.mitalor.app.apps.data.model.ApplicationListModel
import io.reactivex.Flowable

interface ApplicationListInteractor {

    fun getApplications(): Flowable<List<ApplicationListModel>>

}
