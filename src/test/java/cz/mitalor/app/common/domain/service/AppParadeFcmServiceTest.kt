/*
 * Exercises the app's FCM service the way the system would, through Robolectric's service
 * controller, with Firestore and Auth reset before each test. A new token is first stored locally,
 * and only after an anonymous sign-in do the user document and its devices document keyed by the
 * token appear. Messages are checked through the shadow NotificationManager: data-only messages
 * show nothing, while notification messages recreate the channel and carry a tap that opens the
 * splash screen with that message's emergency URL. The last test builds MainActivity and runs the
 * looper long enough for the all-topic subscription to land.
 */
package cz.mitalor.app.common.domain.service

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import cz.mitalor.app.AppLauncher
import cz.mitalor.app.common.data.repository.UserIdRepository
import cz.mitalor.app.common.domain.interactor.UserInteractor
import cz.mitalor.app.common.ui.screen.MainActivity
import cz.mitalor.app.common.ui.screen.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Push notifications through the app's own FCM service (as the system would call it) and its Koin modules. */
@RunWith(RobolectricTestRunner::class)
class AppParadeFcmServiceTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val service by lazy { Robolectric.buildService(AppParadeFcmService::class.java).create().get() }
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun reset() {
        // Both backends start empty, so the user and device documents checked below exist only
        // because this test created them.
        FirebaseFirestore.resetForTests(null)
        FirebaseAuth.resetForTests()
        idle() // the app's start: a new install's push token arrives before anyone signs in
    }

    @Test
    fun aNewTokenIsStoredAndWithTheUserIdCreatesTheUserAndItsDevice() {
        // Called directly, as the system would on a token refresh, while no user is signed in yet.
        service.onNewToken("token-1")
        idle()
        // The token is kept locally first, so it is available once a user appears.
        assertEquals("token-1", app.getKoin().get<UserIdRepository>(UserIdRepository::class).loadPushNotificationToken())
        // The sign-in, finished by idle(), is what writes the user document and the stored token's
        // device document.
        app.getKoin().get<UserInteractor>(UserInteractor::class).loginAsAnonymousUser().test().also { idle() }.assertComplete()
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val firestore = FirebaseFirestore.getInstance()
        val user = firestore.document("users/$uid").get().result!!.data!!
        assertEquals(listOf(uid, "production", "Android"), listOf(user["id"], user["environment"], user["platform"]))
        // The device document's id is the token itself.
        assertEquals("token-1", firestore.document("users/$uid/devices/token-1").get().result!!.data!!["firebaseToken"])
    }

    @Test
    fun aMessageWithANotificationIsShownAndItsTapOpensTheSplashWithTheEmergencyUrl() {
        val manager = app.getSystemService(NotificationManager::class.java)
        val notifications = shadowOf(manager)
        val url = "https://event.example/emergency"
        manager.deleteNotificationChannel(AppParadeFcmService.CHANNEL_ID) // a message creates it again
        // A null notification makes this a data-only message.
        service.onMessageReceived(RemoteMessage(mapOf("emergencyUrl" to url), null))
        assertEquals(0, notifications.size()) // data only: nothing shown

        service.onMessageReceived(RemoteMessage(mapOf("emergencyUrl" to url), RemoteMessage.Notification("Doors open", "Come in")))
        // single() also proves the data-only message added nothing.
        val shown = notifications.allNotifications.single()
        assertEquals(AppParadeFcmService.CHANNEL_ID, manager.getNotificationChannel(shown.channelId)?.id)
        assertEquals("Doors open" to "Come in", shown.extras.getString(Notification.EXTRA_TITLE) to shown.extras.getString(Notification.EXTRA_TEXT))
        // The PendingIntent's shadow exposes the Intent it will start.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component?.className)
        assertEquals(url, tap.getStringExtra("emergencyUrl"))

        // A second message with another URL: its tap must carry its own URL, not the first one's.
        service.onMessageReceived(RemoteMessage(mapOf("emergencyUrl" to "$url/2"), RemoteMessage.Notification("Moved", "Hall B")))
        // Looked up by title, since both notifications may be listed.
        val next = notifications.allNotifications.first { it.extras.getString(Notification.EXTRA_TITLE) == "Moved" }
        assertEquals("$url/2", shadowOf(next.contentIntent).savedIntent.getStringExtra("emergencyUrl"))
    }

    @Test
    fun theMainScreenSubscribesToTheAllTopic() {
        // Clears topics left from the app's start or an earlier test, so the check sees only this
        // activity's subscription.
        FirebaseMessaging.resetForTests()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        AppLauncher.runMainLooper(Duration.ofSeconds(1)) // the subscription runs on the io scheduler
        assertTrue(FirebaseMessaging.getInstance().subscribedTopics.contains("all"))
    }
}
