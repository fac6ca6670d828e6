/*
 * Wraps one Firestore document reference, stored under the field "first", which defaults to null.
 */
package cz.mitalor.app.common.data.entity

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.PropertyName

data class JuryEntity(
    @PropertyName("first") val first: DocumentReference? = null,
)
