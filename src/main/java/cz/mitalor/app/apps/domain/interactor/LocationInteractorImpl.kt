/*
 * Decides whether the user is close enough to the current event to vote. It re-evaluates whenever
 * a new filtered location, current event or app config arrives, once all three have emitted at
 * least once. The event's coordinates are wrapped in a Location so the platform distance
 * calculation can be used. An event without a location ends the stream with an error.
 */
package cz.mitalor.app.apps.domain.interactor

import android.location.Location
import cz.mitalor.app.apps.domain.controller.LocationController
import cz.mitalor.app.common.data.entity.AppConfigEntity
import cz.mitalor.app.common.data.model.EventModel
import cz.mitalor.app.common.data.repository.AppConfigRepository
import cz.mitalor.app.common.domain.interactor.CurrentEventInteractor
import io.reactivex.Flowable
import io.reactivex.functions.Function3

class LocationInteractorImpl(
    private val locationController: LocationController,
    private val currentEventInteractor: CurrentEventInteractor,
    private val configRepository: AppConfigRepository
) : LocationInteractor {

    override fun isUserNearCurrentEvent(): Flowable<Boolean> =
        Flowable.combineLatest(
            locationController.getRelevantLocationUpdates(),
            currentEventInteractor.getCurrentEvent(),
            configRepository.getConfig(),
            Function3 { userLocation: Location, event: EventModel, config: AppConfigEntity ->
                val eventLocation = event.location
                    ?: throw IllegalStateException("Current event must have location!")
                // The provider string is only a label. The Location exists so that distanceTo can
                // be called.
                val eventLocationTransformed = Location("Event location").apply {
                    latitude = eventLocation.geo.latitude
                    longitude = eventLocation.geo.longitude
                }

                userLocation.isWithinVotingRadius(eventLocationTransformed, config.votingRadiusInM)
            }
        )

    private fun Location.isWithinVotingRadius(
        eventLocation: Location,
        radius: Int?
    ): Boolean {
        val radiusOrDefault = radius ?: DEFAULT_RADIUS_IN_M
        val distanceInM = distanceTo(eventLocation)
        // The fix's accuracy is subtracted to give the user the benefit of the doubt. For example,
        // at 1,200 m away with 300 m accuracy and no configured radius, 900 ≤ 1,000 gives true.
        return distanceInM - accuracy <= radiusOrDefault.toFloat()
    }

    companion object {

        private const val DEFAULT_RADIUS_IN_M = 1_000
    }
}
