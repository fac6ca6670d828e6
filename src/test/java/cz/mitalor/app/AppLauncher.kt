/*
 * Walks the app from its launcher intent through each activity the previous one started, up to
 * five screens, against a local API server. The server's URL goes into the api.baseUrl system
 * property before any activity is built. Each step builds the activity to the resumed state, then
 * runs the main looper for six seconds so asynchronous work lands. It then logs the activity and
 * its fragments and saves a picture. The companion helpers are shared with the other tests.
 */
package cz.mitalor.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.ApiServer
import java.io.File
import java.time.Duration

/**
 * The app's start on Robolectric, its host here (`mvn test -Dtest=AppLauncher`): the Application comes
 * from the manifest, the launcher activity starts as a tap on the icon would, and each activity the app
 * starts itself is followed. Prints what shows and writes a PNG of each screen to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    @Test
    fun launch() {
        val server = ApiServer.start(0)
        System.setProperty("api.baseUrl", server.url())
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen = 0
        while (intent != null && screen < 5) {
            // The started intent names its activity class, which is loaded by name and built with
            // that same intent so its extras reach the activity.
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            runMainLooper(Duration.ofSeconds(6))
            screen++
            println("screen $screen: ${activity.javaClass.simpleName} ${fragmentsOf(activity)}")
            writePng(activity, "target/screens/$screen-${activity.javaClass.simpleName}.png")
            // nextStartedActivity also removes the intent. An implicit intent with no component
            // ends the walk, and so does having no next intent at all.
            intent = shadowOf(activity).nextStartedActivity?.takeIf { it.component != null }
        }
        server.stop()
    }

    private fun fragmentsOf(activity: Activity): List<String> =
        (activity as? FragmentActivity)?.let { Screens.fragments(it.supportFragmentManager).map { f -> f.javaClass.simpleName } } ?: emptyList()

    companion object {
        /** Runs the main looper while background work (Rx, OkHttp) posts back to it. */
        fun runMainLooper(time: Duration) {
            val end = System.currentTimeMillis() + time.toMillis()
            while (System.currentTimeMillis() < end) {
                // Each round moves the looper clock on by 100 ms so delayed posts come due, and
                // the short sleep lets other threads post back. The loop ends by wall-clock time.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
        }

        fun writePng(activity: Activity, path: String) {
            val view = activity.window.decorView
            // createBitmap refuses a zero size, so the bitmap is at least 1 × 1 when the decor
            // view was never laid out.
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File(path).apply { parentFile.mkdirs() }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
