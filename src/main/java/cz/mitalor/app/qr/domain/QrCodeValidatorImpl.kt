/*
 * Checks a code by handing it straight to the validation API and returning that API's Completable
 * unchanged.
 */
package cz.mitalor.app.qr.domain

import cz.mitalor.app.qr.data.api.QrCodeValidationApi

import io.reactivex.Completable

class QrCodeValidatorImpl(private val api: QrCodeValidationApi) : QrCodeValidator {
    override fun validateCode(code: String): Completable {
        return api.validateCode(code)
    }
}
