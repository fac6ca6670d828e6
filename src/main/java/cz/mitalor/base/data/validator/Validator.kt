/*
 * Contract for checking a possibly null input, returning true when valid.
 */
package cz.mitalor.base.data.validator

interface Validator<T> {

    fun validate(input: T?): Boolean

}
