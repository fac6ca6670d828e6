/*
 * Walks from the applications list to one app's detail screen and checks its texts, icon, store
 * buttons, the analytics events those buttons send, the fallback to a browser when the Play Store
 * app is missing, and the back button. Screens helpers build MainActivity, open tabs, find views
 * by text and poll until a condition holds. Each click is followed by a wait, so its work runs
 * before the next started activity is read.
 */
package cz.mitalor.app.detail

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.ImageView
import androidx.navigation.findNavController
import cz.mitalor.app.R
import cz.mitalor.app.Screens
import cz.mitalor.app.Screens.fragment
import cz.mitalor.app.Screens.openApplications
import cz.mitalor.app.Screens.withText
import cz.mitalor.app.detail.ui.screen.DetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.matomo.sdk.Matomo
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DetailTest {

    @Test
    fun showsTheAppChosenInTheListAndItsStoreButtonsOpenTheStoresTracked() {
        Screens.reset()
        val activity = Screens.openMain()
        val list = activity.openApplications()
        // Clicks the row that holds the name, as a user tapping anywhere on the item would.
        list.findContainingItemView(list.withText("Budget Bee"))!!.performClick()
        // The detail fragment may not exist yet, so runCatching turns the lookup's exception into
        // false and the wait goes on.
        Screens.waitUntil { runCatching { "Budget Bee" in Screens.texts(activity.fragment<DetailFragment>().requireView()) }.getOrDefault(false) }
        val detail = activity.fragment<DetailFragment>().requireView()
        assertEquals(
            listOf("Budget Bee", "Hive Labs", "Splits shared household costs and reminds everyone who owes what."),
            Screens.texts(detail).filter { it.isNotEmpty() }
        )
        // A non-null drawable shows that the icon was loaded.
        assertNotNull(detail.findViewById<ImageView>(R.id.iv_icon).drawable)

        // Counts the events already sent, so drop(tracked) below compares only the two store
        // clicks.
        val tracked = Matomo.getInstance(activity).trackers.flatMap { it.tracked }.size
        detail.withText(activity.getString(R.string.detail_google_play)).performClick()
        Screens.waitUntil { true }
        val play = shadowOf(activity).nextStartedActivity
        // Google Play is sent to its own package; the App Store link below has no package, so any
        // handler may open it.
        assertEquals(listOf(Intent.ACTION_VIEW, "https://apps.example/android/budget-bee", "com.android.vending"), listOf(play.action, play.dataString, play.`package`))
        detail.withText(activity.getString(R.string.detail_app_store)).performClick()
        Screens.waitUntil { true }
        val appStore = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, "https://apps.example/ios/budget-bee", null), listOf(appStore.action, appStore.dataString, appStore.`package`))
        // e_c, e_a and e_n are Matomo's event category, action and name.
        assertEquals(
            listOf(listOf("Open store", "Google Play", "budget-bee"), listOf("Open store", "AppStore", "budget-bee")),
            Matomo.getInstance(activity).trackers.flatMap { it.tracked }.drop(tracked).map { listOf(it["e_c"], it["e_a"], it["e_n"]) }
        )

        // without the Play Store app, the browser
        shadowOf(activity.application).checkActivities(true)
        val page = Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.example/android/budget-bee"))
        // Only the plain web intent resolves, and with checkActivities(true) an unresolvable start
        // fails, so the app has to fall back to this intent.
        shadowOf(activity.packageManager).addResolveInfoForIntent(page, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example.browser"; name = "Browser" } })
        detail.withText(activity.getString(R.string.detail_google_play)).performClick()
        Screens.waitUntil { true }
        // Intent has no value equality, so both are compared as URI strings.
        assertEquals(page.toUri(0), shadowOf(activity).nextStartedActivity.toUri(0))

        detail.withText(activity.getString(R.string.common_back)).performClick()
        Screens.waitUntil { true }
        // Back returns to the list destination in the tabs' nav host.
        assertEquals(R.id.applicationsFragment, activity.findNavController(R.id.hostTabsNavFragment).currentDestination?.id)
    }
}
