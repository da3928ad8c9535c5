/*
 * Receives Firebase Cloud Messaging pushes. For each push that has a notification body, it posts a
 * system notification that opens MainActivity with the message's data as extras, then saves the
 * title and body through saveNotificationCoroutine. onCreate builds dataStore from the
 * application's component before the base class runs. The channel id and the channel are built
 * lazily when the first message arrives, and onNewToken only logs the token.
 */
package com.rentenia.earbuds.presentation.services.androidServices

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import notification.saveNotificationCoroutine
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.main.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import logging.Logger
import scope.ApplicationScope
import storage.NotificationDataStore
import app.di3.ServiceComponent2
import app.holder.ValueHolder
import app.repository.NotificationMessagesRepository
import dagger.hilt.internal.GeneratedComponentManager

@AndroidEntryPoint
class MessagingService : FirebaseMessagingService() {
    @Inject
    lateinit var dataStore: NotificationDataStore

    /**
     * Lazy because getString needs the service's attached context, which a field initializer would
     * run before; it is first read when a message arrives.
     */
    private val channelId by lazy {
        getString(R.string.default_channel_id)
    }

    private val channel by lazy {
        createChannel(channelId)
    }

    /**
     * Fills [dataStore] before the service starts, as Hilt's generated base class would: the
     * application's component opens the inbox's message database (as it does for InboxViewModel).
     */
    override fun onCreate() {
        // The casts throw ClassCastException if the application is not a GeneratedComponentManager
        // or its component is not ServiceComponent2.
        val component = (application as GeneratedComponentManager<*>).generatedComponent() as ServiceComponent2
        dataStore = NotificationDataStore(NotificationMessagesRepository(ValueHolder(component.provideNotificationDao())))
        super.onCreate()
    }

    /** The store the received messages are saved to, as the saver reads it. */
    val saveNotificationMessageUseCase: NotificationDataStore get() = dataStore

    /** The channel the messages are posted on (created again before each post, which keeps it). */
    private fun createChannel(id: String): NotificationChannel =
        NotificationChannel(id, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)

    override fun onNewToken(token: String) {
        Logger.instance.error("Firebase messaging token: $token")
    }

    override fun onMessageReceived(message: RemoteMessage) {
        Logger.instance.debug("MessagingService | onMessageReceived $message")

        val notification = message.notification
        // Data-only messages, and ones whose notification has no body, are only logged; a missing
        // title falls back to the app name.
        if (notification != null && notification.body != null) {
            val title = notification.title ?: resources.getString(R.string.app_name)
            val data = message.data

            val notificationManager =
                getSystemService(NotificationManager::class.java)
            // On Android 8 and later the channel must exist before a notification is posted on it;
            // the builder below uses the same channelId.
            notificationManager?.createNotificationChannel(channel)

            val intent = Intent(this, MainActivity::class.java)
            // Every data entry is copied as a String extra, so MainActivity receives the push
            // payload under the same keys.
            for ((key, value) in data) {
                intent.putExtra(key, value)
            }
            // SINGLE_TOP hands the intent to onNewIntent of a MainActivity already on top instead
            // of stacking a new one.
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
                .setAction(Intent.ACTION_MAIN)
                .flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            val notificationManagerCompat =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Pick a random id that no active notification uses yet
            var notificationId: Int = (Math.random() * Int.MAX_VALUE).roundToInt()
            // Ids run from 0 to Int.MAX_VALUE. If the first draw, say 12345, belongs to an active
            // notification, another is drawn until none matches, so a new post does not replace
            // one still shown.
            while (notificationManagerCompat.activeNotifications.any { it.id == notificationId }) {
                notificationId = (Math.random() * Int.MAX_VALUE).roundToInt()
            }
            // The notification id is the request code, so each notification keeps its own
            // PendingIntent with its own extras.
            val pendingIntent = PendingIntent.getActivity(
                this,
                notificationId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // PRIORITY_MAX applies on devices before Android 8, which have no channels;
            // setAutoCancel removes the notification once it is tapped.
            val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.rentenia_logo)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentTitle(title)
                .setContentText(notification.body!!)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
            val notif = notificationBuilder.build()
            // Without POST_NOTIFICATIONS granted nothing is posted, but the message is still saved
            // below.
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                NotificationManagerCompat.from(this).notify(notificationId, notif)
            }
            // launch returns at once, so onMessageReceived finishes without waiting for the save.
            ApplicationScope.get().launch {
                saveNotificationCoroutine(this@MessagingService, title, notification.body!!)
            }
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
