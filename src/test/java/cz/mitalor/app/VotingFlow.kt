/*
 * Helpers for the voting-flow tests. reset clears Firebase state and makes sure the API server
 * runs, and signIn creates the user through the app's own interactor. The VotingActivity
 * extensions find the nav host's current screen and its views. All waiting goes through waitUntil,
 * which runs the main looper and fails the test on timeout.
 */
package cz.mitalor.app

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.google.firebase.FirebaseException
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import cz.mitalor.app.common.data.repository.UserIdRepository
import cz.mitalor.app.common.domain.interactor.UserInteractor
import cz.mitalor.app.common.ui.router.VOTING_START_SCREEN_TAG
import cz.mitalor.app.common.ui.screen.VotingActivity
import io.reactivex.Completable
import org.junit.Assert.assertTrue
import org.koin.android.ext.android.get
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration
import java.util.concurrent.TimeUnit

/** Shared by the voting-flow tests (QR, registration, SMS, send votes). */
object VotingFlow {
    const val EVENT = "spring-showcase"
    /**
     * This is a getter, so each test gets the Application that Robolectric made for it.
     */
    val app: android.app.Application get() = RuntimeEnvironment.getApplication()

    /** Empties the Firestore and Auth stand-ins (seeded again on use) and starts the API replacement. */
    fun reset() {
        FirebaseFirestore.resetForTests(null)
        FirebaseAuth.resetForTests()
        // Forgets any code from an earlier test, so smsCredential can only use a code sent now.
        PhoneAuthProvider.lastSentCode = null
        // Reading the lazy property starts the server on the first reset only.
        TestSupport.server
    }

    /** A user as the app makes one: after the first FCM token, anonymous sign-in (users/{uid}); with a phone, linked by SMS. */
    fun signIn(phone: String? = null): String {
        // Fails after 10 s if no push token was stored. Only after that is the anonymous login
        // run, through the interactor taken from Koin.
        waitUntil { token() != null }
        await(app.get<UserInteractor>().loginAsAnonymousUser())
        // The link is only requested here. The uid returned is the current user's.
        phone?.let { FirebaseAuth.getInstance().currentUser!!.linkWithCredential(smsCredential(it)) }
        return FirebaseAuth.getInstance().currentUser!!.uid
    }

    fun token(): String? = app.get<UserIdRepository>().loadPushNotificationToken()

    private fun smsCredential(phone: String): AuthCredential {
        // Stays empty until onCodeSent fills it. waitUntil below polls it, so an SMS that is never
        // sent fails the test after 10 s.
        var id = ""
        PhoneAuthProvider.getInstance().verifyPhoneNumber(phone, 60, TimeUnit.SECONDS, null,
            object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) { id = verificationId }
                override fun onVerificationCompleted(credential: PhoneAuthCredential) {}
                override fun onVerificationFailed(e: FirebaseException) {}
            }, null)
        waitUntil { id.isNotEmpty() }
        return PhoneAuthProvider.getCredential(id, PhoneAuthProvider.lastSentCode)
    }

    fun await(completable: Completable) {
        // test() subscribes at once. assertComplete then fails with the error when the Completable
        // errored; if neither signal came, waitUntil has already failed.
        val observer = completable.test()
        waitUntil { observer.completions() > 0 || observer.errorCount() > 0 }
        observer.assertComplete()
    }

    /** Runs the main looper until [done] holds (Rx, OkHttp and Task callbacks post back to it). */
    fun waitUntil(seconds: Long = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        // done is checked first, so a condition that is already true returns without running the
        // looper. Each further round idles 100 ms of looper time.
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /** Starts VotingActivity as AppRouterImpl does. */
    fun startVoting(screen: VotingActivity.StartScreen): VotingActivity =
        Robolectric.buildActivity(VotingActivity::class.java,
            Intent(app, VotingActivity::class.java).putExtra(VOTING_START_SCREEN_TAG, screen.name)).setup().get()

    fun VotingActivity.destination(): Int? = findNavController(R.id.navigationVotingFragment).currentDestination?.id

    /**
     * The primary navigation fragment of the nav host is the shown destination. Either !! throws
     * when the host or a destination is missing.
     */
    val VotingActivity.screen: Fragment
        get() = supportFragmentManager.findFragmentById(R.id.navigationVotingFragment)!!.childFragmentManager.primaryNavigationFragment!!

    fun VotingActivity.typeCode(code: String) = screen.requireView().findViewById<EditText>(R.id.et_input).setText(code)

    /** The shown view of this screen whose text is the string [res]. */
    fun VotingActivity.shown(res: Int): TextView? = find(screen.requireView(), app.getString(res))

    /**
     * Unlike Screens.withText, this needs the whole text to be equal. It returns the first match
     * in child order, or null.
     */
    private fun find(view: View, text: String): TextView? = when {
        !view.isShown -> null
        view is TextView -> view.takeIf { it.text.toString() == text }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Only the most recent dialog is looked at, and only while it is showing.
     */
    fun dialog(): AlertDialog? = ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }

    fun AlertDialog.message(): String = shadowOf(this).message.toString()

    /** The fields of a Firestore stand-in document, null when it does not exist. */
    fun doc(path: String): Map<String, Any?>? = FirebaseFirestore.getInstance().document(path).get().result!!.data
}
