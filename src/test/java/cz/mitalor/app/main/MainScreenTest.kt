/*
 * Runs MainActivity against the Firestore and Auth replacements and follows the main tab as the
 * event's times move. Edits are merged into event/spring-showcase while the screen is live, and
 * runUntil polls the main looper until the view model's status and the visible blocks agree. The
 * private getters re-read the shown tab, its view model and its generated data-binding fields on
 * every access, so they always refer to the current screen. start() must run before any of them.
 * resultsShowTheAwardedApps edits the event first, so the screen opens straight into results.
 */
package cz.mitalor.app.main

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import cz.mitalor.app.AppLauncher
import cz.mitalor.app.R
import cz.mitalor.app.Screens
import cz.mitalor.app.common.ui.screen.MainActivity
import cz.mitalor.app.common.ui.view.CountdownView
import cz.mitalor.app.databinding.FragmentMainBindingImpl
import cz.mitalor.app.databinding.LayoutAwardedAppBindingImpl
import cz.mitalor.app.databinding.LayoutMainNormalBindingImpl
import cz.mitalor.app.databinding.LayoutMainResultsBindingImpl
import cz.mitalor.app.detail.ui.screen.DetailFragment
import cz.mitalor.app.main.ui.screen.MainFragment
import cz.mitalor.app.main.viewmodel.MainFragmentViewModel
import cz.mitalor.app.main.viewmodel.MainFragmentViewModel.EventStatus
import cz.mitalor.app.rules.ui.RulesFragment
import cz.mitalor.app.schedule.ui.screen.ScheduleFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    /**
     * The document the app shows after a reset, as the first test's name check confirms; every
     * edit below merges into it.
     */
    private val event = FirebaseFirestore.getInstance().document("event/spring-showcase")
    /**
     * Set by start(); the getters below throw until it has run.
     */
    private lateinit var activity: MainActivity

    @Before
    fun reset() {
        FirebaseFirestore.resetForTests(null)
        FirebaseAuth.resetForTests()
    }

    /**
     * An offset from now: seconds(-60) is a minute ago and seconds(4) is four seconds ahead.
     */
    private fun seconds(s: Long) = Date(System.currentTimeMillis() + s * 1000)

    /** Merges fields into the event document, as an edit in the console would. */
    private fun editEvent(vararg fields: Pair<String, Any>) {
        // SetOptions.merge() keeps every field not named, and nested maps such as settings keep
        // their other keys.
        event.set(mapOf(*fields), SetOptions.merge())
    }

    /**
     * Gives up after 15 s of wall time; each pass advances the main looper clock by 100 ms and
     * sleeps 20 ms, so work on other threads can post back.
     */
    private fun runUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            // fail throws, which also ends the loop.
            if (System.currentTimeMillis() > end) fail("timed out waiting for: $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun start() {
        // setup() takes the activity through create, start and resume.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val tabs get() = activity.findViewById<View>(R.id.hostTabsNavFragment).findNavController()
    /**
     * The newest fragment whose parent is the tabs' nav host, which is the tab on top.
     */
    private val shownTab: Fragment get() = Screens.fragments(activity.supportFragmentManager).last { it.parentFragment?.id == R.id.hostTabsNavFragment }
    private val main get() = shownTab as MainFragment
    /**
     * Looks the view model up in the main fragment's own ViewModelStore.
     */
    private val viewModel get() = ViewModelProvider(main).get(MainFragmentViewModel::class.java)
    private val binding get() = DataBindingUtil.getBinding<FragmentMainBindingImpl>(main.requireView())!!
    private val normal get() = binding.normalBinding as LayoutMainNormalBindingImpl
    /**
     * mboundView3 is the generated field for the countdown in the normal layout.
     */
    private val countdown get() = normal.mboundView3 as CountdownView

    @Test
    fun showsTheSeededEventWithACountdownFollowingItsTimes() {
        start()
        // The seed ends voting 120 minutes after it is loaded.
        runUntil("voting countdown") {
            // With 120 minutes left, any second that passes turns the reading to 1 h 59 min.
            viewModel.eventStatus.value == EventStatus.DuringEventVoting && countdown.isShown && countdown.hour == 1 && countdown.minute == 59
        }
        assertEquals("spring-showcase", normal.mboundView6.text.toString())
        assertEquals(activity.getString(R.string.main_counter_vote_end), normal.mboundView2.text.toString())

        // Ends voting 30 min 30 s from now, so the countdown reads 0 h 30 min for the half minute
        // the wait may take.
        editEvent("voting" to mapOf("start" to seconds(-60), "end" to seconds(30 * 60 + 30)))
        runUntil("countdown to the new voting end") { countdown.hour == 0 && countdown.minute == 30 }
    }

    @Test
    fun statusFollowsTheClockAcrossTheEventsBoundaries() {
        start()
        // Waits for the first load, so the edit below merges into a loaded document and each
        // transition is seen from its start.
        runUntil("the seeded event") { viewModel.eventStatus.value != EventStatus.Loading }
        // Results are on from the beginning; before the start and during voting they wait.
        editEvent(
            "start" to seconds(4), "voting" to mapOf("start" to seconds(4), "end" to seconds(8)),
            "settings" to mapOf("results" to true), "location" to mapOf("locationName" to "Hall A & B #2")
        )
        // The countdown, mboundView7 and the results block, in that order, checked in each state.
        val blocks = { listOf(countdown.isShown, normal.mboundView7.isShown, binding.resultsBinding!!.root.isShown) }
        // Voting runs from 4 s to 8 s from now, so before-event, voting and results all pass
        // within runUntil's 15 s.
        runUntil("before the event") { viewModel.eventStatus.value == EventStatus.BeforeEvent && blocks() == listOf(true, true, false) }
        assertEquals("Spring App Showcase starts in", normal.mboundView2.text.toString())
        runUntil("voting") { viewModel.eventStatus.value == EventStatus.DuringEventVoting && blocks() == listOf(true, false, false) }
        // After the 8 s end, with results on, the results block replaces both others.
        runUntil("results after voting") { viewModel.eventStatus.value == EventStatus.Results && blocks() == listOf(false, false, true) }
        editEvent("settings" to mapOf("results" to false))
        // With results off again, the status falls back to after-voting and mboundView7 returns.
        runUntil("after voting without results") { viewModel.eventStatus.value == EventStatus.DuringEventNotVoting && blocks() == listOf(false, true, false) }

        // The location row opens a map app on the event's place (here one that is not Google Maps).
        val mapApp = ComponentName("org.example.maps", "org.example.maps.MapActivity")
        shadowOf(activity.packageManager).apply {
            addActivityIfNotPresent(mapApp)
            // Registers a geo: VIEW handler, so the map intent resolves to this app.
            addIntentFilterForActivity(mapApp, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("geo")
            })
        }
        // mboundView8 is the location row.
        normal.mboundView8.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val map = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, map.action)
        // The place goes by name with 0,0 coordinates; schemeSpecificPart is decoded, so the & and
        // # in the name come back as typed.
        assertEquals("0,0?q=Hall A & B #2", map.data!!.schemeSpecificPart)
    }

    @Test
    fun resultsShowTheAwardedAppsAndOneOpensItsDetail() {
        // Voting ended a minute ago and results are on, set before start() so that the first load
        // already shows results.
        editEvent("voting" to mapOf("start" to seconds(-3600), "end" to seconds(-60)), "settings" to mapOf("results" to true))
        start()
        val results = binding.resultsBinding as LayoutMainResultsBindingImpl
        // The four awarded slots, read through their generated bindings.
        val awarded = listOf(results.mboundView2, results.mboundView3, results.mboundView4, results.mboundView5)
            .map { it as LayoutAwardedAppBindingImpl }
        // Waits until every slot has a name, which means the results have loaded.
        runUntil("awarded apps") { results.root.isShown && awarded.all { it.nameView.text.isNotEmpty() } }
        assertFalse(normal.root.isShown)
        // The fourth slot also reads position 1; the order follows the slots' bindings.
        assertEquals(
            listOf("1 Tram Buddy", "2 Pocket Herbarium", "3 Budget Bee", "1 Quiet Hours"),
            awarded.map { "${it.positionView.text} ${it.nameView.text}" }
        )
        // The 100 ms tick must not open a new results subscription each time (GAPS J5).
        val subscriptions = viewModel.resumePauseDisposeBag!!.size()
        // One second of clock covers about ten ticks, and the count must stay the same through all
        // of them.
        AppLauncher.runMainLooper(Duration.ofSeconds(1))
        assertEquals(subscriptions, viewModel.resumePauseDisposeBag!!.size())

        // Tapping the fourth slot's root opens that app's detail in the same nav host.
        awarded[3].mboundView0.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.detailFragment, tabs.currentDestination?.id)
        assertTrue(shownTab is DetailFragment)
        // The app id arrives as the appId argument.
        assertEquals("quiet-hours", shownTab.requireArguments().getString("appId"))
    }

    @Test
    fun bottomNavigationSwitchesTabs() {
        start()
        val bar = activity.findViewById<View>(R.id.bottomNavigationView)
        // Ends on the main tab, so each click switches from a different tab.
        listOf(
            R.id.scheduleFragment to ScheduleFragment::class.java,
            R.id.rulesFragment to RulesFragment::class.java,
            R.id.mainFragment to MainFragment::class.java
        ).forEach { (tab, screen) ->
            bar.findViewById<View>(tab).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Both the nav destination and the fragment class must change with the click.
            assertEquals(tab, tabs.currentDestination?.id)
            assertEquals(screen, shownTab.javaClass)
        }
    }
}
