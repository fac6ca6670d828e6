/*
 * Carries out QR-flow navigation through the navigation controller of the fragment it is built
 * with, and hands the return to the main screen over to the activity passed in.
 */
package cz.mitalor.app.qr

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import cz.mitalor.app.R
import cz.mitalor.app.common.domain.interactor.UserInteractor
import cz.mitalor.app.common.ui.screen.VotingActivity
import cz.mitalor.app.qr.ui.screen.QrCodeInputFragmentDirections

class QrRouterImpl(
    private val fragment: Fragment,
    private val userInteractor: UserInteractor
) : QrRouter {
    override fun backToMain(activity: VotingActivity) {
        activity.returnToMainActivity()
    }

    override fun navigateUp() {
        fragment.findNavController().navigateUp()
    }

    /**
     * Behaves exactly like navigateUp: a successful scan just pops back to the previous
     * destination.
     */
    override fun onScanResultSuccessful() {
        fragment.findNavController().navigateUp()
    }

    override fun onValidCodeScanned() {
        // Authorized users go straight to sending votes; anyone else is sent to registration
        // first.
        if (userInteractor.isUserAuthorized()) {
            fragment.findNavController().navigate(QrCodeInputFragmentDirections.toSendVotes())
        } else {
            fragment.findNavController().navigate(QrCodeInputFragmentDirections.toRegistration())
        }
    }

    override fun openQrScanner() {
        fragment.findNavController().navigate(R.id.to_qrScanner)
    }
}
