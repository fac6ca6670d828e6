/*
 * Wraps a BehaviorSubject seeded with the default value, so each new subscriber first receives the
 * latest item. Subscriptions made through getObservable are counted: onSubscribeCallback runs on
 * each one, and onIdleCallback runs once the count drops back to zero or right after complete or
 * throwError terminate the subject.
 */
package cz.mitalor.base.data.repository

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicInteger

open class ReactiveDataPublisher<T : Any>(
    defaultValue: T,
    private val onSubscribeCallback: (() -> Unit)? = null,
    private val onIdleCallback: (() -> Unit)? = null
) : IReactiveDataPublisher<T> {

    private val publisher: BehaviorSubject<T> = BehaviorSubject.createDefault(defaultValue)

    /**
     * Only postValue keeps this in step with the subject; assigning it directly emits nothing.
     */
    override var lastData: T = defaultValue

    private val pendingCount = AtomicInteger(0)

    private fun onSubscribe() {
        pendingCount.incrementAndGet()
        onSubscribeCallback?.invoke()
    }

    private fun onDispose() {
        // Example: two subscribers give a count of 2, and only the second disposal reaches 0 and
        // reports idle.
        if (pendingCount.decrementAndGet() == 0) {
            onIdleCallback?.invoke()
        }
    }

    override fun complete() {
        publisher.onComplete()
        onIdleCallback?.invoke()
    }

    override fun getObservable(): Observable<T> = publisher
        .doOnSubscribe {
            onSubscribe()
        }
        .doOnDispose { onDispose() }

    override fun postValue(value: T) {
        lastData = value
        publisher.onNext(value)
    }

    override fun throwError(throwable: Throwable) {
        publisher.onError(throwable)
        onIdleCallback?.invoke()
    }

}
