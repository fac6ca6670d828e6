/*
 * Declares streams for the current event's results and whether those results should be shown.
 */
package cz.mitalor.app.common.domain.interactor

import cz.mitalor.app.common.data.model.ResultsModel
import io.reactivex.Flowable

interface ResultsInteractor {

    fun getCurrentEventResults(): Flowable<ResultsModel>

    fun shouldShowResults(): Flowable<Boolean>

}
