package cz.mitalor.app.registration.data.validator

import cz.mitalor.base.data.validator.RegexValidator

/**
 * A local part, "@" and a domain with at least one dot, e.g. jan.novak@example.cz. Surrounding
 * whitespace is ignored. Null fails.
 */
object EmailValidator : RegexValidator(
        Regex("[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+"),
        trimBeforeValidation = true
)
