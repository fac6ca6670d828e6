/*
 * Maps a Firestore configuration document onto Kotlin values; the event stays an unresolved
 * document reference, and the store field becomes an AppConfigStoreEntity.
 */
package cz.mitalor.app.common.data.entity

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.PropertyName

data class AppConfigEntity(
  @PropertyName("event") val event: DocumentReference? = null,
  @PropertyName("minimalAppVersion") val minimalAppVersion: MinimalAppVersionEntity? = null,
  @PropertyName("votingRadiusInM") val votingRadiusInM: Int? = null,
  @PropertyName("store") val store: AppConfigStoreEntity? = null,
)
