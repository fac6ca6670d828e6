/*
 * Declares error reporting by category, for a given event or the current one.
 */
package cz.mitalor.app.common.domain.interactor

interface RemoteErrorInteractor {

    fun logError(category: String, eventId: String? = null, errorMessage: String? = null)

    fun logErrorForCurrentEvent(category: String, errorMessage: String?)

}
