/*
 * Handles push messages and token changes from Firebase Cloud Messaging. A message with a
 * notification payload becomes a local notification whose tap reopens the app at the splash
 * screen, carrying an optional emergency URL from the data payload. A new token is passed to the
 * user interactor. On API 26 and later, a notification is only posted after its channel exists, so
 * both paths create the channel first.
 */
package cz.mitalor.app.common.domain.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import cz.mitalor.app.R
import cz.mitalor.app.common.domain.interactor.UserInteractor
import cz.mitalor.app.common.ui.screen.SplashActivity
import cz.mitalor.base.ext.subscribeIgnoringError
import org.koin.android.ext.android.inject
import timber.log.Timber

class AppParadeFcmService : FirebaseMessagingService() {

    /**
     * Resolved lazily through Koin on first use, which happens only in onNewToken.
     */
    private val userInteractor by inject<UserInteractor>()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Data-only messages have no notification part, so they are dropped here and nothing is
        // shown.
        remoteMessage.notification?.let {
            Timber.d("Received notification: ${it.title} - ${it.body}")

            // Request code 0 and the same target mean every notification from this service shares
            // one pending intent, so an older notification opens with the newest message's extras.
            val pendingIntent = PendingIntent.getActivity(
                this,
                0,
                Intent(this, SplashActivity::class.java).apply {
                    // Starts the splash screen in a fresh task and clears any activities the app
                    // had open.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    if (remoteMessage.data.containsKey(EMERGENCY_KEY)) {
                        putExtra(EMERGENCY_KEY, remoteMessage.data[EMERGENCY_KEY])
                    }
                },
                // The one pending intent takes this message's extras.
                PendingIntent.FLAG_UPDATE_CURRENT
            )

            showNotification(
                title = it.title,
                body = it.body,
                intent = pendingIntent
            )
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.d("Firebase token: ===============$token===============")
        createNotificationChannel()
        // andThen starts tryCreateUser only after the token update finishes.
        userInteractor
            .updateFcmToken(token)
            .andThen(userInteractor.tryCreateUser())
            .subscribeIgnoringError()
    }

    private fun showNotification(
        title: String?,
        body: String?,
        intent: PendingIntent?
    ) {
        // A notification missing either its title or its body is not shown.
        if (title == null || body == null) {
            return
        }

        val notificationBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_notification_small)
            .setContentTitle(title)
            .setContentText(body)
            .setColor(ContextCompat.getColor(this, R.color.colorThunderbird))
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(intent)

        // The channel is created on every post because onNewToken may not have run in this
        // process; creating it again with the same id does not add a duplicate.
        createNotificationChannel()
        NotificationManagerCompat.from(this).notify(createNotificationId(), notificationBuilder.build())
    }

    /**
     * Milliseconds truncated to an Int give each notification its own id, so a new one does not
     * replace the last; two posted in the same millisecond share an id.
     */
    private fun createNotificationId() = System.currentTimeMillis().toInt()

    private fun createNotificationChannel() {
        // NotificationChannel exists only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.notifications_channel_name)
            val description = getString(R.string.noticiations_channel_description)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(CHANNEL_ID, name, importance)
            channel.description = description
            // Register the channel with the system
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }
    }

    companion object {
        const val CHANNEL_ID = "appParade_notifications_channel"
        /**
         * Used both as the key in the message's data payload and as the name of the extra on the
         * splash intent.
         */
        const val EMERGENCY_KEY = "emergencyUrl"
    }
}
