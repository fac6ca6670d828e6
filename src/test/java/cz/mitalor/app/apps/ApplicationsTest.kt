/*
 * Robolectric tests of the applications list on the main screen. They cover picking ranks, when
 * the vote button shows, the dialogs and permission prompt the button leads through, location
 * checks, the help overlay and result ordering. Each test resets Firebase data from the seed,
 * opens MainActivity and drives it by taps. It then reads back views, shared preferences and the
 * activity the app starts. vote() records every step as a string, so a whole flow is checked by
 * one list comparison.
 */
package cz.mitalor.app.apps

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.gson.Gson
import cz.mitalor.app.AppLauncher
import cz.mitalor.app.R
import cz.mitalor.app.Screens
import cz.mitalor.app.Screens.openApplications
import cz.mitalor.app.Screens.withText
import cz.mitalor.app.VotingFlow
import cz.mitalor.app.apps.FusedLocationDouble.Companion.fix
import cz.mitalor.app.apps.data.model.AppVotingModel
import cz.mitalor.app.apps.data.model.RankModel
import cz.mitalor.app.apps.data.repository.LocalVotingRepository
import cz.mitalor.app.apps.data.repository.LocalVotingRepositoryImpl
import cz.mitalor.app.apps.domain.interactor.LocationInteractor
import cz.mitalor.app.common.ui.screen.MainActivity
import cz.mitalor.app.databinding.ItemApplicationBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration
import java.util.Date

/**
 * The tall screen lets all seeded rows be laid out at once, because the rank and result checks
 * read only the RecyclerView's attached children.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class ApplicationsTest {

    /** Opens the row's voting panel (item_application: row, panel opener, panel) and taps the rank's button in it. */
    private fun RecyclerView.pick(name: String, rank: RankModel) {
        // The row is found from its name text. Child 1 of the row's root opens the panel, and the
        // rank's ordinal picks the button in llVoting, so the enum order must match the button
        // order. The fixed 300 ms wait lets the pick reach the list.
        DataBindingUtil.getBinding<ItemApplicationBinding>(findContainingItemView(withText(name))!!)!!.run {
            (root as ViewGroup).getChildAt(1).performClick()
            llVoting.getChildAt(rank.ordinal).performClick()
        }
        Screens.waitUntil { true }
    }

    /** Each row's name with the rank badge it shows ("" for none). */
    private fun RecyclerView.ranks() = (0 until childCount).map { DataBindingUtil.getBinding<ItemApplicationBinding>(getChildAt(it))!! }
        .associate { it.appName.text.toString() to Screens.texts(it.voting).joinToString() }

    /**
     * Merges only voting.end into the event document. minutes times a Long gives milliseconds
     * without Int overflow, and -1 puts the end one minute in the past.
     */
    private fun votingEndsIn(minutes: Int) = FirebaseFirestore.getInstance().document("event/spring-showcase")
        .set(mapOf("voting" to mapOf("end" to Timestamp(Date(System.currentTimeMillis() + minutes * 60_000L)))), SetOptions.merge())

    /**
     * What the votes dialog shows when only the first rank is taken: each line that starts with a
     * digit, joined by "|".
     */
    private val confirm = "confirm 1. Budget Bee|2. |3. "

    /**
     * Taps "Send my votes", then answers Yes to each dialog that follows and [grant]s or denies the permission
     * prompt; what showed (dialog messages, [confirm] for the votes dialog with its lines, "permission") and the
     * started screen.
     */
    private fun vote(activity: MainActivity, grant: Boolean = false): List<String?> {
        val seen = mutableListOf<String?>()
        // Permission requests are told apart by identity, so a new request for the same permission
        // still counts as new.
        var asked = shadowOf(activity).lastRequestedPermission
        activity.findViewById<View>(R.id.vote_button_container).withText(activity.getString(R.string.applist_vote_button)).performClick()
        while (true) {
            Screens.waitUntil {
                // peekNextStartedActivity leaves the intent in place, so the last branch can still
                // take it.
                shadowOf(activity).peekNextStartedActivity() != null || ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true ||
                    shadowOf(activity).lastRequestedPermission !== asked
            }
            // The when below handles one event per round, a permission before a dialog. With
            // neither, the started activity (or null if none came) ends the record, and it is
            // removed so the next vote starts clean.
            val permission = shadowOf(activity).lastRequestedPermission
            val dialog = ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }
            when {
                permission !== asked -> {
                    asked = permission
                    seen += "permission"
                    val answer = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
                    activity.onRequestPermissionsResult(permission.requestCode, permission.requestedPermissions, intArrayOf(answer))
                }
                dialog != null -> {
                    // A dialog with a message records that message. The votes dialog has none, so
                    // it records its digit lines instead, which match [confirm].
                    seen += shadowOf(dialog).message?.toString()?.ifEmpty { null }
                        ?: "confirm " + Screens.texts(shadowOf(dialog).view).filter { it.first().isDigit() }.joinToString("|")
                    // Answers Yes to every dialog so the flow goes on to its next step.
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                }
                else -> return seen + shadowOf(activity).nextStartedActivity?.let {
                    "${it.component?.className?.substringAfterLast('.')} ${it.getStringExtra("voting_start_screen")}"
                }
            }
        }
    }

    /**
     * Taking 1st for a second app clears that rank from the first app. Later picks move ranks, and
     * the stored model keeps each rank's app id, with null for a rank nobody holds.
     */
    @Test
    fun picksFollowTheRankRulesAndAreKeptInThePreferences() {
        Screens.reset()
        val list = Screens.openMain().openApplications()
        list.pick("Budget Bee", RankModel.FIRST)
        list.pick("Quiet Hours", RankModel.FIRST)
        assertEquals("a second app taking 1st frees it", listOf("", "1"), listOf(list.ranks()["Budget Bee"], list.ranks()["Quiet Hours"]))
        list.pick("Quiet Hours", RankModel.SECOND)
        list.pick("Budget Bee", RankModel.THIRD)
        assertEquals(
            mapOf("Budget Bee" to "3", "Pocket Herbarium" to "", "Quiet Hours" to "2", "Recipe Roulette" to "", "Tram Buddy" to ""),
            list.ranks()
        )
        // what the next start reads back
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("localVoting", Context.MODE_PRIVATE)
        // A new repository over the same "localVoting" preferences reads what was saved, as the
        // next start would.
        assertEquals(
            AppVotingModel("spring-showcase", firstAppId = null, secondAppId = "quiet-hours", thirdAppId = "budget-bee"),
            LocalVotingRepositoryImpl(preferences, Gson()).votingModel
        )
    }

    @Test
    fun voteButtonIsOfferedWhileVotingIsOpenWithAPickForThisEventNotYetSent() {
        Screens.reset()
        val activity = Screens.openMain()
        val list = activity.openApplications()
        val repository = activity.get<LocalVotingRepository>()
        // Each check first runs the looper for 1.5 s, so the visibility reflects the latest
        // change.
        fun offered(): Boolean = AppLauncher.runMainLooper(Duration.ofMillis(1500)).let { activity.findViewById<View>(R.id.vote_button_container).isShown }

        assertEquals("no pick", false, offered())
        list.pick("Budget Bee", RankModel.FIRST)
        assertEquals(true, offered())
        // Stored picks for another event do not count for this one.
        repository.saveVotingModel(AppVotingModel("autumn-showcase", firstAppId = "budget-bee"))
        assertEquals("picks of another event", false, offered())
        // Picking again stores a model for this event, as the later true shows.
        list.pick("Budget Bee", RankModel.FIRST)
        votingEndsIn(-1)
        assertEquals("voting closed", false, offered())
        votingEndsIn(60)
        assertEquals(true, offered())
        // Recording this event as last voted hides the button, even with picks made and voting
        // open.
        repository.saveLastVotedEventId("spring-showcase")
        assertEquals("votes already sent", false, offered())
    }

    /**
     * With forced QR, the flow goes straight from the votes dialog to the QR screen. Otherwise it
     * explains location and prompts for the permission, and a denial or a failed check shows the
     * failure dialog before QR.
     */
    @Test
    fun forcedQrSkipsTheLocationCheckAndADenialOrAFailedCheckShowsItsDialogThenQr() {
        Screens.reset { getJSONObject("event/spring-showcase").getJSONObject("settings").put("qrCodeVerificationForced", true) }
        val activity = Screens.openMain()
        activity.openApplications().pick("Budget Bee", RankModel.FIRST)
        // commit writes synchronously, so the code is stored before the vote button is tapped.
        val qrCode = activity.getSharedPreferences("qrCode", Context.MODE_PRIVATE).apply { edit().putString("qrCode", "ABC123").commit() }
        assertEquals(listOf(confirm, "VotingActivity QR"), vote(activity))
        assertEquals("the vote button drops a stored QR code", null, qrCode.getString("qrCode", null))

        FirebaseFirestore.getInstance().document("event/spring-showcase")
            .set(mapOf("settings" to mapOf("qrCodeVerificationForced" to false)), SetOptions.merge())
        Screens.waitUntil { true }
        val ask = activity.getString(R.string.location_dialog_description_message)
        val failed = activity.getString(R.string.location_dialog_checkFailed_message)
        assertEquals(listOf(confirm, ask, "permission", failed, "VotingActivity QR"), vote(activity, grant = false))
        // granted, but no location comes here (no Google Play services): RxLocation fails
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // With the permission already granted, neither the explanation nor the prompt comes again.
        assertEquals(listOf(confirm, failed, "VotingActivity QR"), vote(activity))
    }

    /**
     * Each vote here runs after FusedLocationDouble.fixes is set to one fix. Instrumenting the
     * rxlocation package lets Robolectric's shadows act inside that library.
     */
    @Test
    @Config(shadows = [FusedLocationDouble::class], instrumentedPackages = ["com.patloew.rxlocation"])
    fun aFixInTheAreaSendsRegisteredUsersToSendVotesAndAnonymousOnesToRegistrationElsewhereToQr() {
        Screens.reset()
        val activity = Screens.openMain()
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity.openApplications().pick("Budget Bee", RankModel.FIRST)
        // 300 m north counts as near the event, and with nobody signed in after reset the app
        // routes to registration. 3000 m is outside and routes to QR.
        FusedLocationDouble.fixes = listOf(fix(metresNorth = 300))
        assertEquals(listOf(confirm, "VotingActivity REGISTRATION"), vote(activity))
        FusedLocationDouble.fixes = listOf(fix(metresNorth = 3000))
        assertEquals(listOf(confirm, "VotingActivity QR"), vote(activity))

        // A user linked to a phone number counts as registered, so the same near fix now leads to
        // sending votes.
        VotingFlow.signIn(phone = "+420777123456")
        FusedLocationDouble.fixes = listOf(fix(metresNorth = 300))
        assertEquals(listOf(confirm, "VotingActivity SEND_VOTES"), vote(activity))
    }

    @Test
    @Config(shadows = [FusedLocationDouble::class], instrumentedPackages = ["com.patloew.rxlocation"])
    fun locationCountsWhenAccurateRecentRealAndWithinTheRadiusGivenTheBenefitOfItsAccuracy() {
        Screens.reset()
        val interactor = RuntimeEnvironment.getApplication().get<LocationInteractor>()
        fun inArea(fix: android.location.Location): List<Boolean> {
            FusedLocationDouble.fixes = listOf(fix)
            // Each fix gets a fresh subscription that is disposed after 300 ms. An empty list
            // means no answer came.
            val answers = interactor.isUserNearCurrentEvent().test()
            Screens.waitUntil { true }
            return answers.values().also { answers.dispose() }
        }
        // 1200 m with 300 m accuracy counts as 900 m and is inside; with 100 m accuracy it counts
        // as 1100 m and is outside. Accuracy 500 still gets an answer, while 501, a fix six
        // minutes old or a mock fix get no answer at all.
        assertEquals(
            listOf(listOf(true), listOf(true), listOf(false), listOf(true), listOf(), listOf(), listOf()),
            listOf(
                fix(metresNorth = 900), fix(metresNorth = 1200, accuracy = 300f), fix(metresNorth = 1200, accuracy = 100f),
                fix(accuracy = 500f), fix(accuracy = 501f), fix(minutesOld = 6), fix(mock = true)
            ).map(::inArea)
        )
        val config = FirebaseFirestore.getInstance().document("app/production")
        // A configured radius of 2000 m takes in 1500 m.
        config.set(mapOf("votingRadiusInM" to 2000), SetOptions.merge())
        assertEquals(listOf(true), inArea(fix(metresNorth = 1500)))
        config.set(mapOf("votingRadiusInM" to null), SetOptions.merge())
        assertEquals("1000 m without a radius in the config", listOf(false), inArea(fix(metresNorth = 1500)))
    }

    /**
     * The overlay is looked for among the decor view's direct children. A second MainActivity in
     * the same test reads the stored flag and shows no overlay within 2 s.
     */
    @Test
    fun helpOverlayShowsOnceThenNeverAgain() {
        Screens.reset()
        fun overlays(activity: Activity) =
            (activity.window.decorView as ViewGroup).let { decor -> (0 until decor.childCount).map(decor::getChildAt) }.filterIsInstance<TapTargetView>()
        val first = Screens.openMain()
        first.openApplications()
        Screens.waitUntil { overlays(first).isNotEmpty() }
        assertEquals(1, overlays(first).size)
        assertEquals(true, first.getSharedPreferences("helpIntro", Context.MODE_PRIVATE).getBoolean("votingHelpFlag", false))

        val again = Screens.openMain()
        again.openApplications()
        AppLauncher.runMainLooper(Duration.ofMillis(2000))
        assertEquals(0, overlays(again).size)
    }

    /**
     * With results switched on, rows follow audienceVoteResult places 1 to 3. Rows without a place
     * come after them with an empty badge.
     */
    @Test
    fun withResultsOnAppsAreOrderedByAudienceResultThoseWithoutLast() {
        Screens.reset {
            getJSONObject("event/spring-showcase").getJSONObject("settings").put("results", true)
            mapOf("tram-buddy" to 1, "pocket-herbarium" to 2, "budget-bee" to 3).forEach { (id, place) -> getJSONObject("applications/$id").put("audienceVoteResult", place) }
        }
        val main = Screens.openMain()
        main.findNavController(R.id.hostTabsNavFragment).navigate(R.id.to_applications) // what the podium's router does
        Screens.waitUntil { main.findViewById<RecyclerView>(R.id.rv_application_list)?.childCount ?: 0 > 0 }
        val list = main.findViewById<RecyclerView>(R.id.rv_application_list)
        assertEquals(
            listOf("Tram Buddy" to "1", "Pocket Herbarium" to "2", "Budget Bee" to "3", "Quiet Hours" to "", "Recipe Roulette" to ""),
            (0 until list.childCount).map { DataBindingUtil.getBinding<ItemApplicationBinding>(list.getChildAt(it))!! }
                .map { it.appName.text.toString() to Screens.texts(it.results).joinToString() }
        )
    }
}
