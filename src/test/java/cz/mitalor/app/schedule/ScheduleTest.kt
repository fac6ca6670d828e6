/*
 * Opens the schedule tab and reads each row the RecyclerView has laid out as the list of its
 * texts. With the seeded event, header rows with a formatted time and a title must come in time
 * order, each followed by one-text rows for its descriptions. With every schedule document
 * removed, only the empty-state text shows and there are no rows.
 */
package cz.mitalor.app.schedule

import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.Timestamp
import cz.mitalor.app.R
import cz.mitalor.app.Screens
import cz.mitalor.app.Screens.fragment
import cz.mitalor.app.Screens.openTab
import cz.mitalor.app.VotingFlow
import cz.mitalor.app.common.ui.screen.MainActivity
import cz.mitalor.app.schedule.ui.screen.ScheduleFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class ScheduleTest {

    private fun rows(activity: MainActivity) = activity.findViewById<RecyclerView>(R.id.rv_schedule_list)
        .let { list -> (0 until list.childCount).map { Screens.texts(list.getChildAt(it)) } }

    private fun emptyText(activity: MainActivity) =
        Screens.texts(activity.fragment<ScheduleFragment>().requireView()).contains(activity.getString(R.string.schedule_empty))

    @Test
    fun showsTheSeededItemsInTimeOrderEachFollowedByItsDescriptions() {
        Screens.reset()
        val activity = Screens.openMain().apply { openTab(R.id.scheduleFragment) }
        Screens.waitUntil { rows(activity).isNotEmpty() }
        // Uses HH:mm in the default locale, so the expected headers follow the seeded times rather
        // than fixed strings.
        fun at(id: String) = SimpleDateFormat("HH:mm", Locale.getDefault()).format(
            (VotingFlow.doc("event/spring-showcase/schedule/$id")!!["time"] as Timestamp).toDate()
        )
        // documents come by id (awards, doors, jury, pitches); the screen orders them by time
        assertEquals(
            listOf(
                listOf(at("doors"), "Doors open"), listOf("Registration and coffee"), listOf("Try the apps at the demo tables"),
                listOf(at("pitches"), "App pitches"), listOf("Five teams, five minutes each"), listOf("Audience voting opens"),
                listOf(at("jury"), "Jury deliberation"), listOf("Networking break"),
                listOf(at("awards"), "Awards"), listOf("Audience and jury winners announced"), listOf("Closing words")
            ),
            rows(activity)
        )
        assertEquals(false, emptyText(activity))
    }

    @Test
    fun showsTheEmptyTextWhenTheEventHasNoSchedule() {
        // The keys are copied into a list before any removal, so nothing is removed while the key
        // iterator is still being walked.
        Screens.reset { keys().asSequence().toList().filter { "/schedule/" in it }.forEach { remove(it) } }
        val activity = Screens.openMain().apply { openTab(R.id.scheduleFragment) }
        Screens.waitUntil { emptyText(activity) }
        assertEquals(true, emptyText(activity))
        assertEquals(emptyList<List<String>>(), rows(activity))
    }
}
