/*
 * Maps a Firestore document holding a qrCode string and three references to other documents.
 */
package cz.mitalor.app.common.data.entity

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.PropertyName

/**
 * Defaults on every parameter give Firestore the no-argument constructor it needs to deserialize
 * the document.
 */
data class RemoteVotesEntity(
        @field:PropertyName("qrCode") var qrCode: String? = null,
        @field:PropertyName("first") var first: DocumentReference? = null,
        @field:PropertyName("second") var second: DocumentReference? = null,
        @field:PropertyName("third") var third: DocumentReference? = null) { }
