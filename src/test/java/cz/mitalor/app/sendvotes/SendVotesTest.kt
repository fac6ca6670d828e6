/*
 * Checks the send-votes step of the voting screen against local picks and Firestore. Picks go
 * through VotingInteractor as the applications list makes them, then VotingActivity starts at
 * SEND_VOTES. A success writes the QR code and references to the three ranked applications under
 * the user's votes for the event, clears the local picks and stops further sending. The tests also
 * cover the ended-voting dialog, which closes without writing, a retry after a failed upload, and
 * the email form, which needs marketing consent before it updates the profile.
 */
package cz.mitalor.app.sendvotes

import android.content.DialogInterface
import android.widget.CheckBox
import android.widget.EditText
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import cz.mitalor.app.R
import cz.mitalor.app.VotingFlow
import cz.mitalor.app.VotingFlow.EVENT
import cz.mitalor.app.VotingFlow.app
import cz.mitalor.app.VotingFlow.dialog
import cz.mitalor.app.VotingFlow.doc
import cz.mitalor.app.VotingFlow.message
import cz.mitalor.app.VotingFlow.screen
import cz.mitalor.app.VotingFlow.shown
import cz.mitalor.app.VotingFlow.signIn
import cz.mitalor.app.VotingFlow.startVoting
import cz.mitalor.app.VotingFlow.waitUntil
import cz.mitalor.app.apps.data.model.AppVotingModel
import cz.mitalor.app.apps.data.model.RankModel
import cz.mitalor.app.apps.data.repository.LocalVotingRepository
import cz.mitalor.app.apps.data.repository.QrCodeRepository
import cz.mitalor.app.apps.domain.interactor.VotingInteractor
import cz.mitalor.app.common.ui.screen.VotingActivity.StartScreen.SEND_VOTES
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SendVotesTest {

    /**
     * A getter, so it reads the uid of whoever is signed in at each use; before signIn the !!
     * throws.
     */
    private val votesPath get() = "users/${FirebaseAuth.getInstance().currentUser!!.uid}/votes/$EVENT"

    @Before
    fun setUp() = VotingFlow.reset()

    /** The picks as the applications list makes them. */
    private fun pick() = app.get<VotingInteractor>().run {
        voteLocally(EVENT, "tram-buddy", RankModel.FIRST)
        voteLocally(EVENT, "budget-bee", RankModel.SECOND)
        voteLocally(EVENT, "quiet-hours", RankModel.THIRD)
    }

    /** What the applications list's vote button follows. */
    private fun canSendVotes(): Boolean {
        // test() subscribes a TestObserver. Waiting for its first value and taking the last gives
        // the stream's current answer, and disposing ends this subscription before the next call
        // opens another.
        val observer = app.get<VotingInteractor>().canSendVotes().test()
        waitUntil { observer.valueCount() > 0 }
        return observer.values().last().also { observer.dispose() }
    }

    private fun ref(path: String) = FirebaseFirestore.getInstance().document(path)

    @Test
    fun sendingWritesPicksAndQrCodeClearsPicksAndBlocksAnotherVote() {
        signIn(phone = "+420601234567")
        app.get<QrCodeRepository>().saveQrCode("ABC123")
        pick()
        assertTrue(canSendVotes())
        val voting = startVoting(SEND_VOTES)
        waitUntil { voting.shown(R.string.voting_thank_you_title) != null }
        assertEquals(mapOf("qrCode" to "ABC123", "first" to ref("applications/tram-buddy"),
            "second" to ref("applications/budget-bee"), "third" to ref("applications/quiet-hours")), doc(votesPath))
        // A default AppVotingModel means the local picks were cleared after the upload.
        assertEquals(AppVotingModel(), app.get<LocalVotingRepository>().votingModel)
        pick()
        // Even with three new picks, sending stays off once a vote has been sent.
        assertFalse(canSendVotes())
    }

    @Test
    fun votingEndedShowsItsDialogAndCloses() {
        val seed = javaClass.getResource("/firestore-seed.json")!!.readText()
        // Rewrites the raw seed text so the event counts as ended. The match is exact, spacing
        // included, so a reformatted seed file would leave the event open and this test would
        // fail.
        FirebaseFirestore.resetForTests(seed.replace("\"end\": {\"\$time\": 120}", "\"end\": {\"\$time\": -1}"))
        signIn(phone = "+420601234567")
        pick()
        val voting = startVoting(SEND_VOTES)
        waitUntil { dialog() != null }
        assertEquals(app.getString(R.string.voting_error_ended_message), dialog()!!.message())
        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { voting.isFinishing }
        // Closing through the dialog must not have written any votes.
        assertNull(doc(votesPath))
    }

    @Test
    fun retryAfterFailureSends() {
        signIn(phone = "+420601234567")
        val voting = startVoting(SEND_VOTES) // no picks yet: the upload fails
        waitUntil { dialog() != null }
        assertEquals(app.getString(R.string.voting_error_message), dialog()!!.message())
        pick()
        // The picks exist now, so the retry started by the positive button can succeed.
        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { voting.shown(R.string.voting_thank_you_title) != null }
        assertEquals(ref("applications/tram-buddy"), doc(votesPath)!!["first"])
    }

    @Test
    fun emailNeedsMarketingConsentAndIsMergedIntoProfile() {
        val uid = signIn(phone = "+420601234567")
        pick()
        val voting = startVoting(SEND_VOTES)
        waitUntil { voting.shown(R.string.voting_thank_you_title) != null }
        // The thank-you screen's back button also submits the email form.
        val submit = voting.shown(R.string.voting_btn_back)!!
        voting.screen.requireView().findViewById<EditText>(R.id.et_email).setText("eva@example.cz")
        submit.performClick()
        waitUntil { voting.shown(R.string.voting_marketing_not_checked) != null }
        assertFalse(voting.isFinishing)
        voting.screen.requireView().findViewById<CheckBox>(R.id.cb_marketing).isChecked = true
        submit.performClick()
        waitUntil { voting.isFinishing }
        val profile = doc("users/$uid")!!
        assertEquals(listOf("eva@example.cz", true), listOf(profile["email"], profile["marketing"]))
        // Only the field's presence is checked, not its value.
        assertNotNull(profile["environment"])
    }
}
