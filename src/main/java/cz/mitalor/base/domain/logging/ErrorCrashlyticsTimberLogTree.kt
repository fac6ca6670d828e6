/*
 * Timber tree that reports to Crashlytics only the throwables of ERROR-level calls.
 */
package cz.mitalor.base.domain.logging

import android.util.Log
import com.crashlytics.android.Crashlytics
import timber.log.Timber

class ErrorCrashlyticsTimberLogTree : Timber.Tree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return priority >= Log.INFO
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Messages are never sent, and an ERROR call without a throwable reports nothing.
        if (priority != Log.ERROR) return
        if (t != null) {
            Crashlytics.logException(t)
        }
    }

}
