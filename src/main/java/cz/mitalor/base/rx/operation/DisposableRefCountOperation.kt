/*
 * Binds the ref-counted start/stop to one Rx subscription: start() stores the Disposable that
 * subscription() returns, and stop() disposes and clears it, both under one lock.
 */
package cz.mitalor.base.rx.operation

import io.reactivex.disposables.Disposable

abstract class DisposableRefCountOperation : RefCountOperation() {

    abstract fun subscription(): Disposable

    private var disposable: Disposable? = null
    private val lock = Any()

    override fun start() {
        synchronized(lock) { disposable = subscription() }
    }

    override fun stop() {
        synchronized(lock) {
            disposable?.dispose()
            disposable = null
        }
    }
}
