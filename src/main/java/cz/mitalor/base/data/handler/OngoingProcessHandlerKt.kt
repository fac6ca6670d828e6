@file:JvmName("OngoingProcessHandlerKt")

package cz.mitalor.base.data.handler

import io.reactivex.Completable

/**
 * Create a single chain which can easily attach side effects for starting and ending some ongoing operation.
 *
 * @receiver [Completable] to which are side effects attached.
 * @param handler that will receive ongoing operation and error event.
 * @return side effects attached [Completable].
 */
fun Completable.attachSideOngoingProcess(handler: OngoingProcess): Completable {
    // doFinally runs once on complete, error or dispose, so each subscription is matched by
    // exactly one operationEnded.
    return this
        .doOnSubscribe { handler.operationStarted() }
        .doOnError { handler.publishError(it) }
        .doFinally { handler.operationEnded() }
}
