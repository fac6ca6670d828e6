/*
 * Carries out registration navigation through the given fragment's navigation controller, using
 * generated directions for the two forward destinations and handing back navigation to the
 * activity.
 */
package cz.mitalor.app.registration.ui.screen

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import cz.mitalor.app.common.ui.screen.VotingActivity

class RegistrationRouterImpl(private val fragment: Fragment) : RegistrationRouter {
    override fun onAuthorizationNeeded(phoneNumber: String) =
            fragment.findNavController().navigate(RegistrationFragmentDirections.toAuthenticateSms(phoneNumber))

    override fun onAlreadyAuthorized() =
            fragment.findNavController().navigate(RegistrationFragmentDirections.toSendVotes())

    override fun backToMain(activity: VotingActivity) = activity.returnToMainActivity()
}
