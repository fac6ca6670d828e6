/*
 * Per-event switches for applications, AR, results, required authorization and forced QR code
 * verification.
 */
package cz.mitalor.app.common.data.model

data class EventSettingsModel(
    val applications: Boolean,
    val ar: Boolean,
    val results: Boolean,
    val authorizationRequired: Boolean,
    val qrCodeVerificationForced: Boolean
)
