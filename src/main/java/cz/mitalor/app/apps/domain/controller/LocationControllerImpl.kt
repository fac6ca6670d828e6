/*
 * Turns device location updates into a stream that keeps only usable fixes. A high-accuracy
 * request asks for updates every 3 seconds, and the updates are bridged into a Flowable that keeps
 * only the latest value when the consumer falls behind. The filter drops fixes that are too
 * coarse, too old, or reported as mock. Missing permission becomes an error emission rather than a
 * thrown exception.
 */
package cz.mitalor.app.apps.domain.controller

import android.content.Context
import android.location.Location
import com.google.android.gms.location.LocationRequest
import com.patloew.rxlocation.RxLocation
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import java.util.Date
import timber.log.Timber

class LocationControllerImpl(
    private val context: Context
) : LocationController {

    private fun Location.isAccurate() = accuracy <= DESIRED_ACCURACY_IN_M

    /**
     * The fix's own timestamp must be under 5 minutes old by the device clock, so a cached fix
     * from 10 minutes ago is dropped.
     */
    private fun Location.isRecent() = Date().time - time < TIME_LIMIT_IN_MS

    override fun getRelevantLocationUpdates(): Flowable<Location> =
        try {
            val request = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(INTERVAL_IN_MS)

            RxLocation(context)
                .location()
                .updates(request)
                .toFlowable(BackpressureStrategy.LATEST)
                .filter { it.isAccurate() && it.isRecent() && !it.isFromMockProvider }

        } catch (exception: SecurityException) {
            Timber.e(exception)
            // Callers such as LocationInteractorImpl receive this as an onError and do not need
            // their own try/catch.
            Flowable.error(IllegalStateException("Cannot get location without permission!"))
        }

    companion object {

        private const val INTERVAL_IN_MS = 3_000L
        private const val TIME_LIMIT_IN_MS = 5 * 60 * 1000L

        private const val DESIRED_ACCURACY_IN_M = 500F
    }
}
