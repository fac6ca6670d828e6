/*
 * Keeps one CompositeDisposable at a time: observe() disposes the old bag, installs a fresh one
 * and passes it to the optional callback, while dispose() disposes and clears it.
 */
package cz.mitalor.base.rx

import io.reactivex.disposables.CompositeDisposable

class ReusableCompositeDisposable(private val onObserveCallback: ((CompositeDisposable) -> Unit)? = null) {

    private val lock = Unit
    var disposeBag: CompositeDisposable? = null
        private set

    fun dispose() {
        synchronized(lock) {
            disposeBag?.dispose()
            disposeBag = null
        }
    }

    fun observe() {
        dispose()
        val disposable = CompositeDisposable()
        disposeBag = disposable
        onObserveCallback?.invoke(disposable)
    }
}
