@file:JvmName("OptionalKt")

package cz.mitalor.base.data.model

import io.reactivex.Observable

/**
 * Encloses the value into [Optional].
 *
 * [T] some type of data.
 * @receiver [T] to be wrapped.
 * @return [Optional] containing the passed data.
 */
fun <T> T.asOptional(): Optional<T> {
    return Optional(this)
}

/**
 * Function for filtering elements in optional list.
 *
 * [T] some type for data held in list.
 * @receiver upper [Observable] emitting list.
 * @param filterPredicate predicate to filter the list elements.
 * @return [Observable] that emits filtered list.
 */
fun <T> Observable<Optional<List<T>>>.optionalFilter(filterPredicate: (T) -> Boolean): Observable<Optional<List<T>>> {
    return this.map {
        if (it.value != null) {
            // A null list passes through unchanged, and an empty list stays empty rather than
            // becoming null.
            it.value.filter(filterPredicate).asOptional()
        } else {
            it
        }
    }
}

/**
 * Function to return data from optional or [Observable.empty] (for pipeline reshaping).
 *
 * [T] some type of data.
 * @receiver [Observable] holding optional data.
 * @return desired data or [Observable.empty].
 */
fun <T> Observable<Optional<T>>.optionalUnwrapOrEmpty(): Observable<T> {
    return this.flatMap {
        if (it.value == null) {
            // Null values are dropped instead of emitted, since Observable cannot carry null; the
            // stream itself keeps running.
            Observable.empty<T>()
        } else {
            Observable.just<T>(it.value)
        }
    }
}

/**
 * Function to unwrap optional and return data or throw error (for pipeline reshaping).
 *
 * [T] some type of data.
 * @receiver [Observable] holding optional data.
 * @return desired data or [IllegalStateException].
 */
fun <T> Observable<Optional<T>>.optionalUnwrapOrError(): Observable<T> {
    return this.map {
        if (it.value == null) {
            // The first null value terminates the whole stream with this error.
            throw IllegalStateException("Optional.value is null.")
        }
        it.value
    }
}
