/*
 * Checks that Robolectric builds the app's own Application from the manifest, and that the splash
 * activity starts and sets its layout.
 */
package cz.mitalor.app

import cz.mitalor.app.common.ui.screen.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun splashStartsThroughTheAppsOwnApplication() {
        assertEquals(Application::class.java, RuntimeEnvironment.getApplication().javaClass)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Finding the logo view shows the splash layout was inflated.
        assertNotNull(splash.findViewById(R.id.iv_splash_logo))
    }
}
