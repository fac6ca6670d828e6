/*
 * Timeout, in seconds, passed to each Firebase phone verification request.
 */
@file:JvmName("SmsVerificationHandlerKt")

package cz.mitalor.app.common.domain.handler

const val SMS_EXPIRATION_DURATION_S = 120L
