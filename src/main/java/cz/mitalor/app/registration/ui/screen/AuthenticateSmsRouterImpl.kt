/*
 * Performs SMS-screen navigation through the given fragment's navigation controller, looked up on
 * each call.
 */
package cz.mitalor.app.registration.ui.screen

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import cz.mitalor.app.R

class AuthenticateSmsRouterImpl(private val fragment: Fragment) : AuthenticateSmsRouter {

    override fun navigateUp() {
        fragment.findNavController().navigateUp()
    }

    override fun onSmsVerificationSuccessful() {
        // Follows the to_sendVotes action from the current destination.
        fragment.findNavController().navigate(R.id.to_sendVotes)
    }
}
