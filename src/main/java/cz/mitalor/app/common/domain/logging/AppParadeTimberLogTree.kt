package cz.mitalor.app.common.domain.logging

import android.util.Log
import com.crashlytics.android.Crashlytics
import timber.log.Timber

class AppParadeTimberLogTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Only errors and warnings that carry a throwable are reported to Crashlytics
        if ((priority == Log.ERROR || priority == Log.WARN) && t != null) {
            Crashlytics.logException(t)
        }
    }

    /**
     * Timber checks this before calling log(), so messages below INFO never reach it, and INFO
     * without a throwable is still ignored.
     */
    override fun isLoggable(tag: String?, priority: Int): Boolean =
        priority >= Log.INFO
}
