/*
 * Declares the navigation actions the QR screens can request, without tying them to any fragment.
 */
package cz.mitalor.app.qr

import cz.mitalor.app.common.ui.screen.VotingActivity

interface QrRouter {
    fun onValidCodeScanned()
    fun onScanResultSuccessful()
    fun openQrScanner()
    fun backToMain(activity: VotingActivity)
    fun navigateUp()
}
