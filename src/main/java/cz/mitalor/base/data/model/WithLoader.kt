package cz.mitalor.base.data.model

/**
 * Interface for views that can show and hide application's loader.
 */
interface WithLoader {

    /**
     * Function that is called when loader should start to be shown.
     */
    fun showLoader()

    /**
     * Function that is called when loader should stop to be shown.
     */
    fun hideLoader()
}
