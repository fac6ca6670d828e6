/*
 * Robolectric uses this shadow in place of RxLocation's FusedLocation, so location updates emit
 * whatever list a test has put in fixes and then complete, whatever the request asks for.
 */
package cz.mitalor.app.apps

import android.location.Location
import com.google.android.gms.location.LocationRequest
import com.patloew.rxlocation.FusedLocation
import io.reactivex.Observable
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Test double for the fused location provider of Google Play services, which this host lacks: RxLocation's
 * location updates give the fixes a test sets, and the app's LocationControllerImpl filters them as usual.
 */
@Implements(FusedLocation::class)
class FusedLocationDouble {

    @Implementation
    fun updates(request: LocationRequest): Observable<Location> = Observable.fromIterable(fixes)

    companion object {
        // Shared static state that keeps its value across tests until one assigns a new list; an
        // empty list completes with no fix.
        var fixes = listOf<Location>()

        /** A fix [metresNorth] of the seeded event's place. */
        fun fix(metresNorth: Int = 0, accuracy: Float = 20f, minutesOld: Int = 0, mock: Boolean = false) = Location("fused").apply {
            // Dividing by 111 229 turns metres into degrees of latitude, so 1 112 metres north
            // adds about 0.01 degrees.
            latitude = 50.0875 + metresNorth / 111_229.0
            longitude = 14.4213
            this.accuracy = accuracy
            // minutesOld 5 moves the fix 300 000 ms into the past.
            time = System.currentTimeMillis() - minutesOld * 60_000L
            isMock = mock
        }
    }
}
