package cz.mitalor.app.registration.domain

import cz.mitalor.app.registration.data.validator.CzSvkPhoneNumberValidator
import cz.mitalor.app.registration.data.validator.EmailValidator
import cz.mitalor.base.data.validator.Validator

class RegistrationInteractorImpl : RegistrationInteractor {

    override fun getEmailValidator(): Validator<String> = EmailValidator

    override fun getPhoneNumberValidator(): Validator<String> = CzSvkPhoneNumberValidator

    override fun formatEmail(email: String?): String = email?.trim() ?: ""

    /**
     * Strips all whitespace, not just the ends: " +420 123 456 " gives "+420123456". Nine digits
     * without a prefix get the default +420 (SMS verification needs the full number). Null gives an
     * empty string.
     */
    override fun formatPhoneNumber(phoneNumber: String?): String = phoneNumber
        ?.trim()
        ?.replace("\\s".toRegex(), "")
        ?.let { if (it.matches("[0-9]{9}".toRegex())) "+420$it" else it }
        ?: ""

}
