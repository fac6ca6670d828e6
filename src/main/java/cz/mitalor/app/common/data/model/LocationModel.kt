/*
 * Maps a LocationEntity, whose fields may be null, into a LocationModel holding a Firestore
 * GeoPoint and a name.
 */
package cz.mitalor.app.common.data.model

import com.google.firebase.firestore.GeoPoint
import cz.mitalor.app.common.data.entity.LocationEntity

data class LocationModel(
    val geo: GeoPoint,
    val locationName: String,
)

/**
 * Throws IllegalStateException naming the field if geo or locationName is null.
 */
fun LocationEntity.toModel(): LocationModel {
    return LocationModel(
        geo = checkNotNull(geo) { "Field geo is required in LocationEntity" },
        locationName = checkNotNull(locationName) { "Field locationName is required in LocationEntity" }
    )
}
