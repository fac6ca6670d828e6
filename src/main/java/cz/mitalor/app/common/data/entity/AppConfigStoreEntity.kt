/*
 * Holds the store object's per-platform strings; a missing platform field stays null.
 */
package cz.mitalor.app.common.data.entity

import com.google.firebase.firestore.PropertyName

data class AppConfigStoreEntity(
  @PropertyName("android") val android: String? = null,
  @PropertyName("ios") val ios: String? = null,
)
