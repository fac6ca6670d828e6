package cz.mitalor.base.data.model

/**
 * Base class to hold event for apps architecture.
 */
open class Event {
    /**
     * Variable determining whether event was already consumed.
     */
    var consumed = false
        /**
         * The private setter keeps consumption one-way: it can never be reset.
         */
        private set

    /**
     * Function called from outside to consume event.
     */
    fun consume() {
        consumed = true
    }
}
