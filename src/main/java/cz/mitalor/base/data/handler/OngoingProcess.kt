package cz.mitalor.base.data.handler

/**
 * Class for correctly controlling loading state over some ongoing process operation.
 */
interface OngoingProcess {

    /**
     * Publish some error which might occur during ongoing operation.
     *
     * @param error to be published.
     */
    fun publishError(error: Throwable)

    /**
     * Configure handler that some operation has started.
     */
    fun operationStarted()

    /**
     * Configure handler that some operation has ended.
     */
    fun operationEnded()
}
