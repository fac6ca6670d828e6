/*
 * Navigation actions the registration screen triggers, keeping navigation details out of the
 * fragment.
 */
package cz.mitalor.app.registration.ui.screen

import cz.mitalor.app.common.ui.screen.VotingActivity

interface RegistrationRouter {
    fun onAuthorizationNeeded(phoneNumber: String)
    fun onAlreadyAuthorized()
    fun backToMain(activity: VotingActivity)
}
