/*
 * Holds three ranked document references, first to third, each left null when its field is absent.
 */
package cz.mitalor.app.common.data.entity

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.PropertyName

data class AudienceEntity(
  @PropertyName("first") val first: DocumentReference? = null,
  @PropertyName("second") val second: DocumentReference? = null,
  @PropertyName("third") val third: DocumentReference? = null,
)
