package cz.mitalor.base.data.validator

open class RegexValidator(
    private val regex: Regex,
    private val trimBeforeValidation: Boolean = false
) : Validator<String> {

    override fun validate(input: String?): Boolean {
        // A null input is always invalid. The whole string must match, so with regex \d+ the input
        // " 12 " passes only when trimming is on.
        return input != null && regex.matches(if (trimBeforeValidation) input.trim() else input)
    }
}
