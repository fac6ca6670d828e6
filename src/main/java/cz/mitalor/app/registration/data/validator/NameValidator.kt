/*
 * Accepts text of at least three characters; null also passes.
 */
package cz.mitalor.app.registration.data.validator

import cz.mitalor.base.data.validator.RegexValidator

object NameValidator : RegexValidator(
        Regex(".{3,}"),
        allowNullAsValid = true
)
