/*
 * Builds the actions out of the registration screen. The SMS step carries the phone number, and
 * sending votes carries nothing.
 */
package cz.mitalor.app.registration.ui.screen

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cz.mitalor.app.R

/** Written by hand in the shape Safe Args (Kotlin generator, navigation 2.3) produces. */
class RegistrationFragmentDirections private constructor() {
    private data class ToAuthenticateSms(val phoneNumber: String) : NavDirections {
        override fun getActionId(): Int = R.id.to_authenticateSms

        /**
         * Uses the same "phoneNumber" key that AuthenticateSmsFragmentArgs.fromBundle reads, with
         * a fresh bundle built on each call.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("phoneNumber", this.phoneNumber)
            return result
        }
    }

    companion object {
        fun toAuthenticateSms(phoneNumber: String): NavDirections = ToAuthenticateSms(phoneNumber)

        fun toSendVotes(): NavDirections = ActionOnlyNavDirections(R.id.to_sendVotes)
    }
}
