/*
 * Helpers for tests that drive MainActivity. reset restores Firebase data from the seed file,
 * openMain builds the activity, and the tab and list helpers tap through it. Each helper then runs
 * the main looper through waitUntil so Rx work lands. Tree helpers find fragments, a view by its
 * text, and the visible texts for assertions.
 */
package cz.mitalor.app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import cz.mitalor.app.common.ui.screen.MainActivity
import org.json.JSONObject
import org.robolectric.Robolectric
import java.time.Duration

/** The main screen on the stand-ins' seeded data, as the tests of the tabs, the list and the detail open it. */
object Screens {

    /** The Firestore seed with [change] applied (null = as shipped), signed out. */
    fun reset(change: (JSONObject.() -> Unit)? = null) {
        FirebaseAuth.resetForTests()
        // With a change, the seed file is read from the test class path. It is keyed by document
        // path such as "event/spring-showcase", edited in place and written out as text again.
        val seed = change?.let { JSONObject(javaClass.classLoader!!.getResource("firestore-seed.json")!!.readText()).apply(it).toString() }
        FirebaseFirestore.resetForTests(seed)
    }

    /**
     * done is true at once, so this only runs the looper for the fixed 300 ms.
     */
    fun openMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { waitUntil { true } }

    /** Taps a bottom tab (menu item id = destination id). */
    fun MainActivity.openTab(id: Int) {
        findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = id
        waitUntil { true }
    }

    /** Taps the main screen's "show applications" button and waits for the list's rows. */
    fun MainActivity.openApplications(): RecyclerView {
        window.decorView.withText(getString(R.string.main_show_applications)).performClick()
        // The elvis operator binds before the comparison, so a missing list counts as 0 rows and
        // the wait goes on.
        waitUntil { findViewById<RecyclerView>(R.id.rv_application_list)?.childCount ?: 0 > 0 }
        return findViewById(R.id.rv_application_list)
    }

    /** Runs the main looper (while Rx threads post back) until [done] holds, 10 s at most; at least 300 ms. */
    fun waitUntil(done: () -> Boolean) {
        AppLauncher.runMainLooper(Duration.ofMillis(300))
        val end = System.currentTimeMillis() + 10_000
        // done is checked before each 100 ms round. After about 10 s this returns even if done is
        // still false, so callers must assert on their own.
        while (!done() && System.currentTimeMillis() < end) AppLauncher.runMainLooper(Duration.ofMillis(100))
    }

    /**
     * Walks depth first, each fragment before its children, so fragments inside nav hosts are
     * included.
     */
    fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    inline fun <reified T : Fragment> FragmentActivity.fragment(): T = fragments(supportFragmentManager).filterIsInstance<T>().single()

    /** The one view under this one showing [text] (or described by it). */
    fun View.withText(text: String): View = ArrayList<View>().also {
        // Matches any text or description that contains [text], ignoring case. single() throws
        // unless exactly one view matches.
        findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
    }.single()

    /** The texts of the shown TextViews in [view], in layout order. */
    fun texts(view: View): List<String> = when {
        // A hidden view hides its whole subtree. EditTexts and Buttons are TextViews, so their
        // text counts too.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
