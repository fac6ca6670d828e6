/*
 * Pairs a Firestore GeoPoint with a place name. Both default to null when the document lacks them.
 */
package cz.mitalor.app.common.data.entity

import com.google.firebase.firestore.GeoPoint
import com.google.firebase.firestore.PropertyName

data class LocationEntity(
    @PropertyName("geo") var geo: GeoPoint? = null,
    @PropertyName("locationName") var locationName: String? = null,
)
