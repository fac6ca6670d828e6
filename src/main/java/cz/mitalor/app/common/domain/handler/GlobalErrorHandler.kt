package cz.mitalor.app.common.domain.handler

import io.reactivex.plugins.RxJavaPlugins

/**
 * Note: RxJava 2 throws [io.reactivex.exceptions.UndeliverableException] and crash the app,
 * if something is thrown in RxJava, but this something is already disposed.
 * In ideal world, everything should be disposed, but it's sometimes tricky.
 * RxJava then throws this exception in wrapper, that we can listen and log it.
 */
object GlobalErrorHandler {

    fun setupErrorHandler() {
        // Replaces any earlier global RxJava error handler; call it early, before streams can
        // emit.
        RxJavaPlugins.setErrorHandler(UndeliverableErrorConsumer)
    }
}
