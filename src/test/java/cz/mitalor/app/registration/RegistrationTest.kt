/*
 * Covers phone registration in the voting flow: the validators on their own, the consent gate,
 * writing the phone into the user's profile, and the SMS step. It uses the Firebase Auth and
 * Firestore replacements, and reads PhoneAuthProvider.lastSentCode to learn which code was sent.
 * register fills the registration screen and sends it, and registerToSms also waits until the SMS
 * screen holds a code. The last tests check three things: a wrong code is logged once under
 * errors, the right code turns the anonymous user into a phone user with the same uid, and a phone
 * already owned by another user switches to that account and removes the old profile.
 */
package cz.mitalor.app.registration

import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import cz.mitalor.app.R
import cz.mitalor.app.VotingFlow
import cz.mitalor.app.VotingFlow.EVENT
import cz.mitalor.app.VotingFlow.destination
import cz.mitalor.app.VotingFlow.doc
import cz.mitalor.app.VotingFlow.screen
import cz.mitalor.app.VotingFlow.shown
import cz.mitalor.app.VotingFlow.signIn
import cz.mitalor.app.VotingFlow.startVoting
import cz.mitalor.app.VotingFlow.typeCode
import cz.mitalor.app.VotingFlow.waitUntil
import cz.mitalor.app.common.ui.screen.VotingActivity
import cz.mitalor.app.common.ui.screen.VotingActivity.StartScreen.REGISTRATION
import cz.mitalor.app.registration.data.validator.CzSvkPhoneNumberValidator
import cz.mitalor.app.registration.data.validator.NameValidator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RegistrationTest {

    /**
     * Each test starts from VotingFlow's reset state.
     */
    @Before
    fun setUp() = VotingFlow.reset()

    /** Registration screen: types [phone], ticks the consent when [consent], sends. */
    private fun register(phone: String, consent: Boolean = true): VotingActivity {
        val voting = startVoting(REGISTRATION)
        // The text is set straight on the field; no key events are typed.
        voting.screen.requireView().findViewById<EditText>(R.id.et_phone).setText(phone)
        voting.screen.requireView().findViewById<CheckBox>(R.id.cb_gdpr).isChecked = consent
        // shown finds the visible view with this string; a missing one fails at !!.
        voting.shown(R.string.registration_send)!!.performClick()
        return voting
    }

    /** Registers [phone] and waits for the SMS screen to receive its code (sent on an io thread, answered on main). */
    private fun registerToSms(phone: String): VotingActivity = register(phone).also { voting ->
        waitUntil { voting.destination() == R.id.authenticateSmsFragment && PhoneAuthProvider.lastSentCode != null }
        // The wait ends as soon as the io thread sets the code, but its answer may still be
        // queued; the short sleep and idle() let the SMS screen handle it.
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun validatorsFollowTheirPatterns() {
        // Valid forms: +420 or +421 followed by nine digits, or nine digits with no prefix.
        listOf("+420601234567", "+421901234567", "601234567").forEach { assertTrue(it, CzSvkPhoneNumberValidator.validate(it)) }
        // Invalid: eight digits after +420, eight bare digits, the +43 prefix, letters, and the
        // empty string.
        listOf("+42060123456", "60123456", "+43601234567", "+420abcdefghi", "").forEach { assertFalse(it, CzSvkPhoneNumberValidator.validate(it)) }
        assertTrue(NameValidator.validate("Eva"))
        // Three letters pass and two do not.
        assertFalse(NameValidator.validate("Ev"))
    }

    @Test
    fun consentIsRequired() {
        // signIn returns the new user's uid.
        val uid = signIn()
        val voting = register("+420601234567", consent = false)
        waitUntil { voting.shown(R.string.registration_gdpr_not_checked) != null }
        assertEquals(R.id.registrationFragment, voting.destination())
        // The user document exists, but the missing consent stopped the phone from being written.
        assertNull(doc("users/$uid")!!["phone"])
    }

    @Test
    fun registrationKeepsUnsentProfileFieldsAndSendsFullNumberToSms() {
        val uid = signIn()
        // Fields the registration screen does not send; they must survive its merge.
        FirebaseFirestore.getInstance().document("users/$uid").set(mapOf("email" to "eva@example.cz", "marketing" to true), SetOptions.merge())
        // With spaces and no prefix, the stored and forwarded number gains +420 and loses the
        // spaces.
        val voting = registerToSms("601 234 567")
        assertEquals("+420601234567", voting.screen.requireArguments().getString("phoneNumber"))
        val profile = doc("users/$uid")!!
        assertEquals(listOf("+420601234567", "eva@example.cz", true), listOf(profile["phone"], profile["email"], profile["marketing"]))
        // Consent is stored as gdpr once the box is ticked.
        assertNotNull(profile["gdpr"])
    }

    @Test
    fun wrongSmsCodeShowsErrorAndIsLoggedThenRightCodeLeadsOn() {
        val uid = signIn()
        val voting = registerToSms("+420601234567")
        // Picks whichever of the two codes differs from the one sent, so the first attempt is
        // always wrong.
        voting.typeCode(if (PhoneAuthProvider.lastSentCode == "000000") "111111" else "000000")
        waitUntil { voting.shown(R.string.code_verification_error) != null }
        // The failure is logged under the user's id, together with the current event.
        waitUntil { doc("errors/firebase_auth_general/users/$uid") != null }
        assertEquals(EVENT, doc("errors/firebase_auth_general/users/$uid")!!["eventId"])
        // The log is deleted and the event changed, so a new log entry would show the error being
        // written again on an event update.
        FirebaseFirestore.getInstance().document("errors/firebase_auth_general/users/$uid").delete()
        FirebaseFirestore.getInstance().document("event/$EVENT").set(mapOf("name" to "Renamed"), SetOptions.merge())
        // The sleep lets io-thread work post back, and idle() runs it.
        Thread.sleep(200).also { shadowOf(Looper.getMainLooper()).idle() }
        assertNull(doc("errors/firebase_auth_general/users/$uid")) // logged once, not again on an event change
        voting.typeCode(PhoneAuthProvider.lastSentCode)
        waitUntil { voting.destination() == R.id.sendVotesFragment }
        val user = FirebaseAuth.getInstance().currentUser!!
        // Same uid and no longer anonymous: the phone was attached to the existing account.
        assertEquals(listOf(uid, false), listOf(user.uid, user.isAnonymous))
    }

    @Test
    fun phoneOfAnotherUserSignsInAsThatUserAndMigrates() {
        val oldUid = signIn()
        // The number already belongs to other-uid.
        FirebaseAuth.registerPhoneForTests("+420601234567", "other-uid")
        val voting = registerToSms("+420601234567")
        voting.typeCode(PhoneAuthProvider.lastSentCode)
        waitUntil { voting.destination() == R.id.sendVotesFragment }
        assertEquals("other-uid", FirebaseAuth.getInstance().currentUser!!.uid)
        // The anonymous user's profile is removed once the sign-in switches to other-uid.
        assertNull(doc("users/$oldUid"))
        assertEquals("+420601234567", doc("users/other-uid")!!["phone"])
        // The device registered under this install's push token follows the user to the new
        // account.
        assertNotNull(doc("users/other-uid/devices/${VotingFlow.token()}"))
    }
}
