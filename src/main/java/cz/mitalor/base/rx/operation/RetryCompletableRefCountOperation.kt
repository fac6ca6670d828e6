/*
 * Runs a Completable on each start until it succeeds. Failures report false to the callback and
 * are retried after retryDelay, while success sets completed and reports true. After success,
 * later starts return an already-disposed Disposable without running the operation.
 */
package cz.mitalor.base.rx.operation

import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class RetryCompletableRefCountOperation(
    private val retryDelay: Long,
    private val timeUnit: TimeUnit,
    private val operation: () -> Completable,
    private val callback: ((Boolean) -> Unit)? = null
) : DisposableRefCountOperation() {

    private val completed = AtomicBoolean(false)

    override fun subscription() =
        if (!completed.get())
            /**
             * Each failure reports false here before retryWhen delays and resubscribes.
             */
            operation.invoke()
                .doOnError { callback?.invoke(false) }
                .retryWhen { it.delay(retryDelay, timeUnit) }
                .subscribeOn(Schedulers.computation())
                .subscribe(
                    { completed.set(true); callback?.invoke(true) },
                    { callback?.invoke(false) }
                ) else object : Disposable {
            override fun isDisposed() = true
            override fun dispose() = Unit
        }
}
