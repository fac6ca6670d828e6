/*
 * Subscribes to notifications from NotificationsInteractor whenever the base class invokes
 * onStartStopObserve, and keeps the subscription in the dispose bag it receives.
 */
package cz.mitalor.app.host.viewmodel

import cz.mitalor.app.common.domain.interactor.NotificationsInteractor
import cz.mitalor.base.ext.subscribeIgnoringError
import cz.mitalor.base.viewmodel.LifecycleViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class HostFragmentViewModel(
    private val notificationInteractor: NotificationsInteractor
) : LifecycleViewModel() {

    // Subscribes to notifications on the io scheduler; errors are ignored
    override fun onStartStopObserve(disposeBag: CompositeDisposable) {
        super.onStartStopObserve(disposeBag)

        // addTo ties the subscription to disposeBag, so disposing that bag ends it; no emitted
        // value is read here.
        notificationInteractor.subscribeToNotifications()
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribeIgnoringError()
            .addTo(disposeBag)
    }

}
