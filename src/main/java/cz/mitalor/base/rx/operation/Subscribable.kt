package cz.mitalor.base.rx.operation

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

interface Subscribable {

    fun subscribe(): Disposable
}

fun <T> Observable<T>.assignSubscribable(subscribable: Subscribable): Observable<T> {
    var disposable: Disposable? = null
    // Keeps the subscribable acquired until the downstream subscription is disposed.
    return doOnSubscribe { disposable = subscribable.subscribe() }
        .doOnDispose { disposable?.dispose() }
}
