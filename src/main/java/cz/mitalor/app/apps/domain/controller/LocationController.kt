/*
 * Contract for a stream of device locations worth acting on.
 */
package cz.mitalor.app.apps.domain.controller

import android.location.Location
import io.reactivex.Flowable

interface LocationController {

    fun getRelevantLocationUpdates(): Flowable<Location>
}
