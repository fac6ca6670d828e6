package cz.mitalor.base.data.model

/**
 * Class that holds optional value.
 */
data class Optional<T>(
    val value: T?
)
