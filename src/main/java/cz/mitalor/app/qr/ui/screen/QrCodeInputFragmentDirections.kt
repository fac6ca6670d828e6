/*
 * Gives the two navigation actions out of the QR code input screen, each a bare action id that
 * carries no arguments.
 */
package cz.mitalor.app.qr.ui.screen

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cz.mitalor.app.R

/** Written by hand in the shape Safe Args (Kotlin generator, navigation 2.3) produces. */
class QrCodeInputFragmentDirections private constructor() {
    companion object {
        fun toSendVotes(): NavDirections = ActionOnlyNavDirections(R.id.to_sendVotes)

        fun toRegistration(): NavDirections = ActionOnlyNavDirections(R.id.to_registration)
    }
}
