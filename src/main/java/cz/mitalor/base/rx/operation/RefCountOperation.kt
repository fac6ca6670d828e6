/*
 * Reference-counts users of an operation: the first acquire() calls start(), and the release()
 * that brings the count back to zero calls stop(), both under a lock on the counter. subscribe()
 * acquires once and returns a Disposable whose first dispose() releases once.
 */
package cz.mitalor.base.rx.operation

import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

abstract class RefCountOperation : Subscribable {

    private val count = AtomicInteger(0)

    abstract fun start()
    abstract fun stop()

    fun release() {
        synchronized(count) {
            if (count.decrementAndGet() == 0) stop()
        }
    }

    fun acquire() {
        synchronized(count) {
            if (count.incrementAndGet() == 1) start()
        }
    }

    fun getSubscribersCount(): Int = count.get()

    override fun subscribe(): Disposable =
        acquire().let {
            object : Disposable {
                private val disposed = AtomicBoolean(false)
                override fun dispose() {
                    if (disposed.compareAndSet(false, true)) release()
                }

                override fun isDisposed() = disposed.get()
            }
        }
}
