package cz.mitalor.base.data.handler

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicInteger

/**
 * Handler correctly controlling loading state over some ongoing process operation.
 */
class OngoingProcessHandler : OngoingProcess, OngoingProcessObservables {

    /**
     * Atomic counter counting how many operations are currently running.
     */
    private val operationCount = AtomicInteger(0)

    /**
     * [PublishSubject] for publishing received [Throwable]s (errors).
     */
    private val errorSubject = PublishSubject.create<Throwable>()

    /**
     * [BehaviorSubject] for loading state changed [Boolean].
     */
    private val loadingStateSubject = BehaviorSubject.createDefault(false)

    /**
     * Function to be executed and error published if some exists.
     *
     * @param error to be published.
     */
    @Synchronized
    override fun publishError(error: Throwable) {
        // Errors reach only current subscribers; none are replayed to later ones.
        errorSubject.onNext(error)
    }

    /**
     * Function to be executed when some operation has started.
     */
    @Synchronized
    override fun operationStarted() {
        // Only the first of overlapping operations emits true; counts going 0 to 1 emit, 1 to 2
        // stay silent, so observers see one loading start.
        if (operationCount.incrementAndGet() == 1) {
            loadingStateSubject.onNext(true)
        }
    }

    /**
     * Function to be executed when some operation has ended.
     */
    @Synchronized
    override fun operationEnded() {
        // Emits false only when the last running operation ends. Each end must pair with a start,
        // or the count drifts below zero.
        if (operationCount.decrementAndGet() == 0) {
            loadingStateSubject.onNext(false)
        }
    }

    /**
     * [Observable] for subscribing to when some error occurs.
     */
    override val onError: Observable<Throwable>
        get() = errorSubject

    /**
     * [Observable] for subscribing to when loading state changed.
     */
    override val onLoadingStateChanged: Observable<Boolean>
        get() = loadingStateSubject
}
