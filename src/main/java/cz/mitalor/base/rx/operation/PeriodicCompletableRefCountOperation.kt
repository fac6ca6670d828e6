/*
 * Runs a Completable operation periodically while this operation is acquired: after initialDelay
 * it ticks every period, runs one operation at a time, and reports each run's success or failure
 * as true or false to the optional callback.
 */
package cz.mitalor.base.rx.operation

import cz.mitalor.base.ext.ignoreError
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class PeriodicCompletableRefCountOperation(
    private val initialDelay: Long,
    private val period: Long,
    private val timeUnit: TimeUnit,
    private val operation: () -> Completable,
    private val callback: ((Boolean) -> Unit)? = null
) : DisposableRefCountOperation() {

    /**
     * Ticks that downstream cannot accept, while a run is still going, are dropped instead of
     * buffered.
     */
    override fun subscription() =
        Flowable.interval(initialDelay, period, timeUnit)
            .onBackpressureDrop()
            .flatMapSingle({
                // Errors become false, so a failed run does not end the interval stream.
                operation.invoke()
                    .toSingleDefault(true)
                    .onErrorReturn { false }
            }, false, 1)
            .doOnNext { callback?.invoke(it) }
            .subscribeOn(Schedulers.computation())
            .ignoreError()
            .subscribe()
}
