/*
 * Converts stored event settings to the model, requiring four flags and defaulting the QR code
 * verification flag.
 */
@file:JvmName("EventSettingsModelKt")

package cz.mitalor.app.common.data.model

import cz.mitalor.app.common.data.entity.EventSettingsEntity

/**
 * A null applications, ar, results or authorizationRequired throws IllegalStateException. A null
 * qrCodeVerificationForced becomes false instead.
 */
fun EventSettingsEntity.toModel(): EventSettingsModel = EventSettingsModel(
    applications = applications ?: throw IllegalStateException("Applications is required"),
    ar = ar ?: throw IllegalStateException("Ar is required"),
    results = results ?: throw IllegalStateException("Results is required"),
    authorizationRequired = authorizationRequired ?: throw IllegalStateException("AuthorizationRequired is required"),
    qrCodeVerificationForced = qrCodeVerificationForced ?: false
)
