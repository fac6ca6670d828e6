package cz.mitalor.base.data.validator

open class RegexValidator(
    private val regex: Regex,
    private val trimBeforeValidation: Boolean = false,
    private val allowNullAsValid: Boolean = false
) : Validator<String> {

    override fun validate(input: String?): Boolean {
        // A null input gives allowNullAsValid. The whole string must match, so with regex \d+ the
        // input " 12 " passes only when trimming is on.
        return if (input == null) allowNullAsValid else regex.matches(if (trimBeforeValidation) input.trim() else input)
    }
}
