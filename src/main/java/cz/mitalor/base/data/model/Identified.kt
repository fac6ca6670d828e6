package cz.mitalor.base.data.model

/**
 * Interface for objects that can be identified.
 */
interface Identified {
    /**
     * String ID of the object.
     */
    val id: String
}
