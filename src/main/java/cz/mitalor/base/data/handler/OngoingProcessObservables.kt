package cz.mitalor.base.data.handler

import io.reactivex.Observable

/**
 * Observables of errors and loading state of ongoing processes.
 */
interface OngoingProcessObservables {

    /**
     * Can be subscribed to and notify when some error occurs.
     */
    val onError: Observable<Throwable>

    /**
     * Can be subscribed to when loading state changes.
     */
    val onLoadingStateChanged: Observable<Boolean>
}
