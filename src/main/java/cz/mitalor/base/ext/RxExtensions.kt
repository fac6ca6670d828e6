/*
 * RxJava 2 extension helpers for Android that mirror a stream's lifecycle into a LiveData loading
 * flag, copy emitted values into LiveData as side effects, log lifecycle events with Timber, and
 * swallow errors by logging them. Most helpers only wrap the source, so nothing happens until the
 * resulting chain is subscribed; subscribeIgnoringError is the one that subscribes. LiveData is
 * written with postValue, so these side effects may run on any scheduler thread. Both ignoreError
 * operators and every subscribeIgnoringError route consumed errors through the two Timber
 * functions below.
 */
package cz.mitalor.base.ext

import androidx.lifecycle.MutableLiveData
import cz.mitalor.base.data.model.Optional
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import timber.log.Timber

/**
 * The flag turns true on subscribe and false once the stream completes, fails or is disposed,
 * since doFinally covers all three.
 */
fun Completable.attachLoadingState(liveData: MutableLiveData<Boolean>): Completable =
    doOnSubscribe { liveData.postValue(true) }
        .doFinally { liveData.postValue(false) }

/**
 * For multi-item streams loading ends at the first item, not at termination: items A, B post true,
 * false, false, then false again from doFinally.
 */
fun <T> Flowable<T>.attachLoadingState(liveData: MutableLiveData<Boolean>): Flowable<T> =
    doOnSubscribe { liveData.postValue(true) }
        .doOnNext { liveData.postValue(false) }
        .doFinally { liveData.postValue(false) }

fun <T> Observable<T>.attachLoadingState(liveData: MutableLiveData<Boolean>): Observable<T> =
    doOnSubscribe { liveData.postValue(true) }
        .doOnNext { liveData.postValue(false) }
        .doFinally { liveData.postValue(false) }

fun <T> Maybe<T>.attachLoadingState(liveData: MutableLiveData<Boolean>): Maybe<T> =
    doOnSubscribe { liveData.postValue(true) }
        .doFinally { liveData.postValue(false) }

fun <T> Single<T>.attachLoadingState(liveData: MutableLiveData<Boolean>): Single<T> =
    doOnSubscribe { liveData.postValue(true) }
        .doFinally { liveData.postValue(false) }

/* ------------------------- *
 * Switch output to LiveData *
 * ------------------------- */

fun <T : Any> Maybe<Optional<T>>.postValueOrNullTo(liveData: MutableLiveData<T?>) = doOnSuccess { liveData.postValue(it.value) }
/**
 * The value is only observed here; the same item still flows downstream unchanged.
 */
fun <T : Any> Maybe<T>.postValueTo(liveData: MutableLiveData<T>) = doOnSuccess { liveData.postValue(it) }

/**
 * The Optional is unwrapped so the LiveData holds the inner value, or null when that value is
 * null.
 */
fun <T : Any> Single<Optional<T>>.postValueOrNullTo(liveData: MutableLiveData<T?>) = doOnSuccess { liveData.postValue(it.value) }
fun <T : Any> Single<T>.postValueTo(liveData: MutableLiveData<T>) = doOnSuccess { liveData.postValue(it) }

fun <T : Any> Flowable<Optional<T>>.postValueOrNullTo(liveData: MutableLiveData<T?>) = doOnNext { liveData.postValue(it.value) }
fun <T : Any> Flowable<T>.postValueTo(liveData: MutableLiveData<T>) = doOnNext { liveData.postValue(it) }

fun <T : Any> Observable<Optional<T>>.postValueOrNullTo(liveData: MutableLiveData<T?>) = doOnNext { liveData.postValue(it.value) }
fun <T : Any> Observable<T>.postValueTo(liveData: MutableLiveData<T>) = doOnNext { liveData.postValue(it) }

/* ------ *
 * DEBUG  *
 * ------ */


fun Completable.attachLogger(tag: String) = this
    .doOnSubscribe { Timber.d("$tag: ${hashCode()} - doOnSubscribe") }
    .doOnError { Timber.e(it, "$tag: ${hashCode()} - doOnError: ${it.message}") }
    .doOnComplete { Timber.d("$tag: ${hashCode()} - doOnComplete") }
    .doOnDispose { Timber.d("$tag: ${hashCode()} - doOnDispose") }
    .doAfterTerminate { Timber.d("$tag: ${hashCode()} - doAfterTerminate") }
    .doFinally { Timber.d("$tag: ${hashCode()} - doFinally") }

/* ------ *
 *  Misc  *
 * ------ */

fun <T : Any> Observable<T>.ignoreError(): Observable<T> = lift { downstream -> object : Observer<T> {
    override fun onSubscribe(d: Disposable) = downstream.onSubscribe(d)
    override fun onNext(t: T) = downstream.onNext(t)
    // The error is logged and not forwarded, and onComplete is not sent either, so downstream sees
    // the stream simply go silent.
    override fun onError(e: Throwable) = timberLogErrorAsError(e)
    override fun onComplete() = downstream.onComplete()
}}

fun <T : Any> Flowable<T>.ignoreError(): Flowable<T> = lift { downstream -> object : Subscriber<T> {
    override fun onSubscribe(s: Subscription) = downstream.onSubscribe(s)
    override fun onNext(t: T) = downstream.onNext(t)
    // Same as the Observable variant, except consumed errors are logged at warning level.
    override fun onError(t: Throwable) = timberLogErrorAsWarning(t)
    override fun onComplete() = downstream.onComplete()
}}

fun timberLogErrorAsWarning(e: Throwable?) {
    Timber.w(e, "Consumed error: ${e?.message}")
}

fun timberLogErrorAsError(e: Throwable?) {
    Timber.e(e, "Consumed error: ${e?.message}")
}

/**
 * Items and completion are ignored and errors only logged; the returned Disposable is the only way
 * to cancel the subscription.
 */
fun <T : Any> Observable<T>.subscribeIgnoringError(): Disposable =
    subscribe({},
        ::timberLogErrorAsWarning,
        {}
    )

fun <T : Any> Single<T>.subscribeIgnoringError(): Disposable =
    subscribe({},
        ::timberLogErrorAsWarning
    )

fun <T : Any> Maybe<T>.subscribeIgnoringError(): Disposable =
    subscribe({},
        ::timberLogErrorAsWarning,
        {}
    )

fun Completable.subscribeIgnoringError(): Disposable =
    subscribe({},
        ::timberLogErrorAsWarning
    )

fun <T : Any> Flowable<T>.subscribeIgnoringError(): Disposable =
    subscribe({},
        ::timberLogErrorAsWarning,
        {}
    )

/**
 * Each list maps to at most one item, its first element matching the predicate. For example, with
 * an is-even predicate, [1, 2, 4] emits 2 and [1, 3] emits nothing. Using flatMap means an empty
 * result skips that list without ending the stream.
 */
fun <T : Any> Observable<List<T>>.filterFirstOrEmpty(filterPredicate: (T) -> Boolean): Observable<T> = flatMap {
    val list = it.filter(filterPredicate)
    if (list.isEmpty()) {
        Observable.empty()
    } else {
        Observable.just(list.first())
    }
}
