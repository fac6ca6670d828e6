/*
 * Declares three Flowable streams: the current event, its settings, and whether authorization is
 * required for it.
 */
package cz.mitalor.app.common.domain.interactor

import cz.mitalor.app.common.data.model.EventModel
import cz.mitalor.app.common.data.model.EventSettingsModel
import io.reactivex.Flowable

interface CurrentEventInteractor {

    fun getCurrentEvent(): Flowable<EventModel>

    fun getCurrentEventSettings(): Flowable<EventSettingsModel>

    fun isAuthorizationRequired(): Flowable<Boolean>

}
