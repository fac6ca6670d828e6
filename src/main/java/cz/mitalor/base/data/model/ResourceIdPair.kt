package cz.mitalor.base.data.model

/**
 * ID pair of resources.
 */
data class ResourceIdPair(
    val res1: Int,
    val res2: Int
)
