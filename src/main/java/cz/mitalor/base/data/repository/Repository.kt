package cz.mitalor.base.data.repository

/**
 * Interface for repository classes that are responsible for manipulating with data.
 */
interface Repository {

    /**
     * Function for clearing out repository's data.
     */
    fun clear()
}
