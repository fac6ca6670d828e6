/*
 * Koin logger that forwards only error messages to Crashlytics under the KOIN tag, dropping debug
 * and info.
 */
package cz.mitalor.base.domain.logging

import android.util.Log
import com.crashlytics.android.Crashlytics
import org.koin.log.Logger

class ErrorCrashlyticsKoinLogger : Logger {

    override fun debug(msg: String) {
    }

    override fun err(msg: String) {
        Crashlytics.log(Log.ERROR, "KOIN", "[ERROR] - $msg")
    }

    override fun info(msg: String) {
    }

}
