package cz.mitalor.base.rx.operation

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

interface Subscribable {

    fun subscribe(): Disposable
}

fun <T> Observable<T>.assignSubscribable(subscribable: Subscribable): Observable<T> = Observable.defer {
    var disposable: Disposable? = null
    // Keeps the subscribable acquired, once per subscriber, until that subscription ends or is
    // disposed.
    doOnSubscribe { disposable = subscribable.subscribe() }
        .doFinally { disposable?.dispose() }
}
