/*
 * Supplies email and phone validators and normalizes nullable raw registration input into
 * formatted strings.
 */
package cz.mitalor.app.registration.domain

import cz.mitalor.base.data.validator.Validator

interface RegistrationInteractor {

    fun getEmailValidator(): Validator<String>

    fun getPhoneNumberValidator(): Validator<String>

    fun formatEmail(email: String?): String

    fun formatPhoneNumber(phoneNumber: String?): String
}
