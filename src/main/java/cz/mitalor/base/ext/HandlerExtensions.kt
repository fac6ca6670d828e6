package cz.mitalor.base.ext

import android.os.Handler

/**
 * Helper for invoking block after delay
 *
 * @param delayInMs Time in milliseconds after which the body will be called
 * @param body block of code, that will be invoked
 */
fun delayed(delayInMs: Long, body: () -> Unit) {
    // Binds to the calling thread's Looper, so this must be called on a Looper thread, and body
    // runs there. The post cannot be cancelled because the Handler is not returned.
    Handler().postDelayed({ body() }, delayInMs)
}
