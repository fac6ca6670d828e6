/*
 * Accepts an optional +420 or +421 prefix then nine digits; null passes.
 */
package cz.mitalor.app.registration.data.validator

import cz.mitalor.base.data.validator.RegexValidator

object CzSvkPhoneNumberValidator : RegexValidator(
        Regex("((\\+420)|(\\+421))?[0-9]{9}"),
        allowNullAsValid = true
)
