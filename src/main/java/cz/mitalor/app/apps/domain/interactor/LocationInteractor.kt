/*
 * Contract for a boolean stream telling whether the user is close to the current event.
 */
package cz.mitalor.app.apps.domain.interactor

import io.reactivex.Flowable

interface LocationInteractor {

    fun isUserNearCurrentEvent(): Flowable<Boolean>
}
