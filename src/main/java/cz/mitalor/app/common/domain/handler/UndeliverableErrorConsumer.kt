/*
 * Global RxJava error handler: logs UndeliverableException as a warning and rethrows every other
 * error, so those still crash.
 */
package cz.mitalor.app.common.domain.handler

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer
import timber.log.Timber

object UndeliverableErrorConsumer : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        if (error !is UndeliverableException) {
            throw error
        }
        Timber.w(error)
    }
}
