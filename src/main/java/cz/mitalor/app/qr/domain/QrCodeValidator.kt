/*
 * Declares the contract for checking a code, with the outcome reported as a Completable.
 */
package cz.mitalor.app.qr.domain

import io.reactivex.Completable

interface QrCodeValidator {
    fun validateCode(code: String): Completable
}
