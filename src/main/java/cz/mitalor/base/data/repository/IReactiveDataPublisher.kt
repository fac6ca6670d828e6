/*
 * Contract for pushing values, completion or an error to subscribers while remembering the latest
 * value.
 */
package cz.mitalor.base.data.repository

import io.reactivex.Observable

interface IReactiveDataPublisher<T : Any> {
    var lastData: T

    fun postValue(value: T)

    fun complete()

    fun throwError(throwable: Throwable)

    fun getObservable(): Observable<T>
}
