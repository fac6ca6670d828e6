/*
 * Declares a Completable that subscribes this device to push notifications.
 */
package cz.mitalor.app.common.domain.interactor

import io.reactivex.Completable

interface NotificationsInteractor {

    fun subscribeToNotifications(): Completable

}
