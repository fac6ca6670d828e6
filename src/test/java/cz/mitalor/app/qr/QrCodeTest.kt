/*
 * Takes the QR code step of the voting flow: VotingFlow helpers sign a user in, open
 * VotingActivity on the QR screen, type or scan a code, and wait for the navigation or message
 * that follows. A valid code is saved in the qrCode preferences. It leads an anonymous user to
 * registration and a user with a phone to sending votes. An unknown code keeps the screen with an
 * inline error, and an unreachable API shows a retry dialog. reset() runs before every test.
 */
package cz.mitalor.app.qr

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.widget.TextView
import com.budiyev.android.codescanner.CodeScanner
import cz.mitalor.app.R
import cz.mitalor.app.TestSupport
import cz.mitalor.app.VotingFlow.app
import cz.mitalor.app.VotingFlow.destination
import cz.mitalor.app.VotingFlow.dialog
import cz.mitalor.app.VotingFlow.message
import cz.mitalor.app.VotingFlow.reset
import cz.mitalor.app.VotingFlow.screen
import cz.mitalor.app.VotingFlow.shown
import cz.mitalor.app.VotingFlow.signIn
import cz.mitalor.app.VotingFlow.startVoting
import cz.mitalor.app.VotingFlow.typeCode
import cz.mitalor.app.VotingFlow.waitUntil
import cz.mitalor.app.common.ui.screen.VotingActivity.StartScreen.QR
import cz.mitalor.app.qr.ui.screen.QrScannerBaseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class QrCodeTest {

    /**
     * Reads the key qrCode of the preferences file qrCode; null means no code was saved.
     */
    private fun storedCode() = app.getSharedPreferences("qrCode", Context.MODE_PRIVATE).getString("qrCode", null)

    @Before
    fun setUp() = reset()

    @Test
    @Config(qualifiers = "xhdpi")
    fun validCodeIsStoredAndLeadsAnonymousUserToRegistration() {
        signIn()
        val voting = startVoting(QR)
        // xhdpi is density 2, so 32sp becomes 64 px at the default font scale.
        assertEquals(32 * 2f, voting.screen.requireView().findViewById<TextView>(R.id.et_input).textSize) // 32sp at xhdpi
        voting.typeCode("ABC123")
        // The user has no phone, so a valid code leads to registration.
        waitUntil { voting.destination() == R.id.registrationFragment }
        assertEquals("ABC123", storedCode())
    }

    @Test
    fun validCodeLeadsAuthorisedUserToSendVotes() {
        // A phone number marks the user as authorised, so the flow skips registration.
        signIn(phone = "+420601234567")
        val voting = startVoting(QR)
        voting.typeCode("QWE456")
        waitUntil { voting.destination() == R.id.sendVotesFragment }
    }

    @Test
    fun unknownCodeShowsInlineErrorOnTheSameScreen() {
        signIn()
        val voting = startVoting(QR)
        voting.typeCode("NOPE00")
        waitUntil { voting.shown(R.string.code_verification_error) != null }
        assertEquals(R.id.qrCodeInputFragment, voting.destination())
        // A rejected code is never saved.
        assertNull(storedCode())
    }

    @Test
    fun networkFailureShowsRetryDialog() {
        signIn()
        // Points the API at local port 1, where no server is expected, so verification fails with
        // a network error.
        System.setProperty("api.baseUrl", "http://127.0.0.1:1/")
        try {
            val voting = startVoting(QR)
            voting.typeCode("ABC123")
            waitUntil { dialog() != null }
            assertEquals(app.getString(R.string.qr_dialog_network_desc), dialog()!!.message())
            assertEquals(R.id.qrCodeInputFragment, voting.destination())
        } finally {
            // Restored in finally, so later tests reach the test server even if an assertion here
            // fails.
            System.setProperty("api.baseUrl", TestSupport.server.url())
        }
    }

    @Test
    fun scannedCodeReachesInputCutToSixCharactersAndIsValidated() {
        signIn()
        val voting = startVoting(QR)
        voting.shown(R.string.qr_scan_button)!!.performClick()
        waitUntil { voting.destination() == R.id.qrScannerFragment }
        // Opening the scanner asks for the camera permission and nothing else.
        assertEquals(Manifest.permission.CAMERA, shadowOf(voting).lastRequestedPermission.requestedPermissions.single())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Robolectric shows no dialog, so the grant is set on the application and the result is
        // delivered to the activity by hand.
        voting.onRequestPermissionsResult(shadowOf(voting).lastRequestedPermission.requestCode,
            arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // codeScanner is private; reflection reaches the instance the fragment drives.
        val scanner = QrScannerBaseFragment::class.java.getDeclaredField("codeScanner")
            .apply { isAccessible = true }.get(voting.screen) as CodeScanner
        // decode is tried only once the preview runs.
        waitUntil { scanner.isPreviewActive }
        // Eleven characters go in; only the first six, XYZ789, are kept and validated.
        scanner.decode("XYZ789-extra")
        waitUntil { voting.destination() == R.id.registrationFragment }
        assertEquals("XYZ789", storedCode())
    }
}
