/*
 * Ties the Rx subscriptions of a view model to an owner's lifecycle through two reusable dispose
 * bags, one for each start/stop pair and one for each resume/pause pair. A single observer turns
 * lifecycle events into opening or disposing the matching bag, and the owner property moves that
 * observer from one owner to the next. Subclasses put their subscriptions into the bag passed to
 * the two open hooks.
 */
package cz.mitalor.base.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import cz.mitalor.base.rx.ReusableCompositeDisposable
import io.reactivex.disposables.CompositeDisposable

/**
 * A ViewModel that follows the lifecycle of its owner: ON_START opens a new dispose bag and calls
 * [onStartStopObserve], ON_STOP disposes it; ON_RESUME and ON_PAUSE do the same for
 * [onResumePauseObserve]. Setting another owner drops the old one and disposes both bags; the new
 * owner replays its events up to its current state. onCleared disposes both bags.
 */
open class LifecycleViewModel : ViewModel() {

    private val startStop = ReusableCompositeDisposable { onStartStopObserve(it) }
    private val resumePause = ReusableCompositeDisposable { onResumePauseObserve(it) }

    private val lifecycleObserver = LifecycleEventObserver { source, event ->
        when (event) {
            Lifecycle.Event.ON_START -> startStop.observe()
            Lifecycle.Event.ON_RESUME -> resumePause.observe()
            Lifecycle.Event.ON_PAUSE -> resumePause.dispose()
            Lifecycle.Event.ON_STOP -> startStop.dispose()
            // A destroyed owner is let go, so the view model does not keep it alive.
            Lifecycle.Event.ON_DESTROY -> if (source === lifecycleOwner) lifecycleOwner = null
            else -> Unit
        }
    }

    /**
     * The setter has the JVM name replaceLifecycleOwner so it does not clash with the explicit
     * setLifecycleOwner below. The bag getter is renamed the same way to avoid
     * getStartStopDisposeBag.
     */
    var lifecycleOwner: LifecycleOwner? = null
        @JvmName("replaceLifecycleOwner") set(value) {
            // The observer leaves the old owner and both bags are disposed before the new owner is
            // observed. Adding the observer replays start and resume at once, so the other order
            // would dispose the bags those replays had just opened.
            field?.lifecycle?.removeObserver(lifecycleObserver)
            resumePause.dispose()
            startStop.dispose()
            field = value
            value?.lifecycle?.addObserver(lifecycleObserver)
        }

    /** Non-null only between ON_START and ON_STOP. */
    val startStopDisposeBag: CompositeDisposable?
        @JvmName("startStopDisposeBag") get() = startStop.disposeBag

    /** Non-null only between ON_RESUME and ON_PAUSE. */
    val resumePauseDisposeBag: CompositeDisposable?
        get() = resumePause.disposeBag

    fun setLifecycleOwner(owner: LifecycleOwner?) {
        lifecycleOwner = owner
    }

    fun getStartStopDisposeBag(): CompositeDisposable? = startStopDisposeBag

    open fun onStartStopObserve(disposeBag: CompositeDisposable) {}

    open fun onResumePauseObserve(disposeBag: CompositeDisposable) {}

    override fun onCleared() {
        super.onCleared()
        lifecycleOwner = null
    }
}
