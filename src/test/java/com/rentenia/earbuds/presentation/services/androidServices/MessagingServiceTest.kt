/*
 * Feeds push messages straight into MessagingService.onMessageReceived and checks what comes out
 * of it through Robolectric: the notifications held by the shadow NotificationManager, and the
 * rows in the inbox table. The table is read through a separate Room instance opened by file name,
 * so the test sees whatever was written under that name, and it is polled because the write may
 * land after the call returns. The second test checks that each posted notification's content
 * intent carries its own message's "type" extra.
 */
package com.rentenia.earbuds.presentation.services.androidServices

import android.Manifest
import android.app.NotificationManager
import android.os.Bundle
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.room.Room
import com.google.firebase.messaging.RemoteMessage
import com.rentenia.earbuds.data.notifications.database.NotificationMessagesDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** L1: a push message is shown as a notification and saved to the inbox database; one without a body is dropped. */
@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest {

    /**
     * Every message gets "gcm.n.e" set to "1" before the given pairs are added, so a pair with
     * that same key would overwrite it; the Bundle goes unchanged into RemoteMessage's
     * constructor.
     */
    private fun message(vararg pairs: Pair<String, String>) =
        RemoteMessage(Bundle().apply { putString("gcm.n.e", "1"); pairs.forEach { putString(it.first, it.second) } })

    @Test
    fun pushIsPostedAndSavedToTheInbox() {
        val app = RuntimeEnvironment.getApplication()
        // The grant comes before the service is built, so nothing the service does runs without
        // the notifications permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(MessagingService::class.java).create().get()

        // Title without a body: the assertion below expects only the second message to be posted,
        // so this one has to be dropped.
        service.onMessageReceived(message("gcm.n.title" to "No body"))
        service.onMessageReceived(message("gcm.n.title" to "Update ready", "gcm.n.body" to "New firmware", "type" to "home"))

        // Notifications are read right after the two calls with no idling, so posting is expected
        // to finish inside onMessageReceived.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(listOf("Update ready" to "New firmware"), posted.map {
            it.extras.getString(NotificationCompat.EXTRA_TITLE) to it.extras.getString(NotificationCompat.EXTRA_TEXT) })

        val db = Room.databaseBuilder(app, NotificationMessagesDatabase::class.java, "notification-messages-database").build()
        fun rows(): List<Pair<String, String>> = db.openHelper.readableDatabase
            .query("SELECT title, message FROM notification_messages_table").use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) to c.getString(1) else null }.toList() }
        var saved = rows()
        // Up to 100 rounds of idling the main looper and sleeping 20 ms, about two seconds, while
        // the table is still empty; once rows appear the remaining rounds do nothing.
        repeat(100) { if (saved.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); saved = rows() } }
        assertEquals(listOf("Update ready" to "New firmware"), saved)
        db.close()
    }

    @Test
    fun eachNotificationOpensWithItsOwnPush() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(MessagingService::class.java).create().get()

        service.onMessageReceived(message("gcm.n.body" to "Update ready", "type" to "upgrade"))
        service.onMessageReceived(message("gcm.n.body" to "Welcome", "type" to "home"))

        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        // orEmpty turns a missing extra into "" so the failure still prints a list, and sorting
        // drops any dependence on posting order.
        assertEquals(listOf("home", "upgrade"), posted.map { shadowOf(it.contentIntent).savedIntent.getStringExtra("type").orEmpty() }.sorted())
    }
}
