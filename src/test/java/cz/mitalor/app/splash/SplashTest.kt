/*
 * Runs SplashActivity under Robolectric against a shared test server and checks where it leads. It
 * opens MainActivity when the app meets the server's minimal version and shows an update dialog
 * leading to the store when it does not. When the check cannot reach the server it shows a toast
 * and still opens MainActivity, and an emergency URL opens a browser intent instead. The minimal
 * version and the api.baseUrl property are shared state that tests change and the @After step
 * restores.
 */
package cz.mitalor.app.splash

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import cz.mitalor.app.R
import cz.mitalor.app.TestSupport
import cz.mitalor.app.common.ui.screen.MainActivity
import cz.mitalor.app.common.ui.screen.SplashActivity
import cz.mitalor.app.version.SemanticVersionChecker
import cz.mitalor.app.version.VersionChecker.Result
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.matomo.sdk.Matomo
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashTest {

    private val server = TestSupport.server
    /**
     * Read once here so restore() can put back a base URL that a test redirected.
     */
    private val serverUrl = server.url()

    @Before
    fun reset() {
        FirebaseFirestore.resetForTests(null)
        FirebaseAuth.resetForTests()
    }

    @After
    fun restore() {
        server.setMinimalVersion("production", "android", "3.0.0")
        System.setProperty("api.baseUrl", serverUrl)
    }

    /** Starts the splash as the launcher would and runs it until it starts a screen or shows a dialog. */
    private fun runSplash(intent: Intent? = null): Pair<SplashActivity, Intent?> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // Polls for up to 15 real seconds. Each round advances the main looper by 100 ms and
        // sleeps 20 ms so work on other threads can finish.
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end && shadowOf(splash).peekNextStartedActivity() == null &&
            ShadowAlertDialog.getLatestAlertDialog() == null) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // nextStartedActivity takes the intent off the shadow's queue, unlike the peek in the
        // loop, so a later call only sees activities started after it.
        return splash to shadowOf(splash).nextStartedActivity
    }

    @Test
    fun currentVersionOpensMain() {
        val (splash, next) = runSplash()
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertTrue(splash.isFinishing)
        assertNull(ShadowToast.getLatestToast())
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        val hits = Matomo.getInstance(RuntimeEnvironment.getApplication()).trackers.flatMap { it.tracked }
        // The hit list is the failure message, to show what was tracked.
        assertTrue(hits.toString(), hits.any { it["download"] != null })
    }

    @Test
    fun olderVersionThanTheMinimumShowsTheUpdateDialogLeadingToTheStore() {
        server.setMinimalVersion("production", "android", "9.0.0")
        val (splash, next) = runSplash()
        assertNull(next)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals(splash.getString(R.string.main_update_dialog_title), shadowOf(dialog).title)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("market://details?id=cz.mitalor.app", shadowOf(splash).nextStartedActivity.dataString)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun failedVersionCheckShowsToastAndStillOpensMain() {
        // Binds a free port and closes it at once, so nothing listens there and the request is
        // refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty("api.baseUrl", "http://127.0.0.1:$closedPort/")
        val (splash, next) = runSplash()
        assertEquals(splash.getString(R.string.splash_versionCheck_failed), ShadowToast.getTextOfLatestToast())
        assertEquals(MainActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun emergencyUrlOpensTheUrlInsteadOfMain() {
        val url = "https://status.example/outage"
        val (splash, next) = runSplash(Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java).putExtra("emergencyUrl", url))
        assertEquals(Intent.ACTION_VIEW, next?.action)
        assertEquals(url, next?.dataString)
        // The VIEW intent was already taken off the queue, so null here means MainActivity was not
        // started as well.
        assertNull(shadowOf(splash).nextStartedActivity)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun semanticVersionRules() {
        val checker = SemanticVersionChecker()
        // Each number is the 1-based position of the first differing part: 10 against 9 differs at
        // part 1.
        assertEquals(Result.FirstIsNewer(1), checker.compareVersions("10.0.0", "9.9.9"))
        // Parts compare as numbers, so 1 is older than 10 at part 3.
        assertEquals(Result.SecondIsNewer(3), checker.compareVersions("3.3.1", "3.3.10"))
        assertEquals(Result.FirstIsNewer(2), checker.compareVersions("3.4", "3.3.9"))
        assertEquals(Result.SecondIsNewer(4), checker.compareVersions("3.3", "3.3.0.1"))
        assertEquals(Result.VersionsMatch, checker.compareVersions("3.3", "3.3.0"))
        // A pre-release suffix after the last part is ignored.
        assertEquals(Result.VersionsMatch, checker.compareVersions("3.3.1-rc.2", "3.3.1"))
        // An empty string, letters, a prefix, an empty part, a trailing dot or a trailing space
        // each make the input invalid.
        listOf("", "3.x", "v3.3", "3..3", "3.3.", "3.3 ").forEach {
            assertEquals(it, Result.InvalidInput, checker.compareVersions(it, "3.3"))
            assertFalse(it, checker.isVersionValid(it))
        }
    }
}
