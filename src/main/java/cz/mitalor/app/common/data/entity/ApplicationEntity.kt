/*
 * Describes one application read from Firestore: name, author, audience vote result, description,
 * store strings and icon, plus its event.
 */
package cz.mitalor.app.common.data.entity

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.PropertyName

data class ApplicationEntity(
  val id: String? = null,
  val reference: DocumentReference? = null,
  val eventId: String? = null,
  @PropertyName("name") val name: String? = null,
  @PropertyName("author") val author: String? = null,
  @PropertyName("audienceVoteResult") val audienceVoteResult: Int? = null,
  @PropertyName("description") val description: String? = null,
  @PropertyName("appstore") val appstore: String? = null,
  @PropertyName("googlePlay") val googlePlay: String? = null,
  @PropertyName("event") val event: DocumentReference? = null,
  @PropertyName("icon") val icon: String? = null,
)
