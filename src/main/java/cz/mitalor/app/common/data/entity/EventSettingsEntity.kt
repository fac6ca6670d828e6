/*
 * Holds per-event feature flags mapped from Firestore. Each flag is a nullable Boolean, so a field
 * that is absent stays null rather than false, and callers must choose their own default.
 */
package cz.mitalor.app.common.data.entity

import com.google.firebase.firestore.PropertyName

data class EventSettingsEntity(
    @PropertyName("applications") var applications: Boolean? = null,
    @PropertyName("ar") var ar: Boolean? = null,
    @PropertyName("results") var results: Boolean? = null,
    @PropertyName("authorizationRequired") var authorizationRequired: Boolean? = null,
    @PropertyName("qrCodeVerificationForced") var qrCodeVerificationForced: Boolean? = null,
    @PropertyName("webVotingEnabled") var webVotingEnabled: Boolean? = null,
)
