/*
 * Checks that messages written to an in-memory inbox database show up in the inbox view model
 * newest first. It also checks that the view model reports notifications as allowed once
 * POST_NOTIFICATIONS is granted. Rows go in through the DAO's generated insert adapter. The view
 * model loads them asynchronously, so the test polls its state until the expected count appears. A
 * later insert is picked up by the same view model without building it again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentenia.earbuds.data.notifications.database

import android.Manifest
import android.os.Looper
import androidx.room.Room
import androidx.room.util.performSuspending
import app.inbox.InboxViewModel
import app.notifications.NotificationsUseCase
import app.repository.NotificationMessagesLocalSource
import app.levels.SheetState
import app.repository.NotificationMessagesRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Instant

/** L2: received notifications are stored in the inbox database (the app's generated Room class and schema); the inbox view model lists them newest first and shows whether notifications are allowed. */
@RunWith(RobolectricTestRunner::class)
class NotificationMessagesDatabaseTest {

    @Test
    fun inboxListsStoredMessagesNewestFirst() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // In memory, so each run starts with an empty table and the rows are gone once the
        // database is closed.
        val db = Room.inMemoryDatabaseBuilder(app, NotificationMessagesDatabase::class.java).build()
        val dao = db.notificationMessageDao()
        // as the messaging service saves a message: id 0 (a new row), in a write transaction
        fun save(title: String, text: String, at: Instant) = runBlocking {
            // Runs with isReadOnly false and inTransaction true; Room assigns ids in insert order,
            // so the three saves get 1, 2 and 3, which the assertions rely on.
            performSuspending(dao.database, false, true) { dao.insertAdapter.insert(it, NotificationMessageEntity(0L, title, text, at)) }
        }
        save("Update ready", "New firmware for your buds", Instant.parse("2026-03-01T10:00:00Z"))
        save("Welcome", "Thanks for pairing", Instant.parse("2026-02-01T09:30:00Z"))

        val inbox = InboxViewModel(NotificationMessagesRepository(NotificationMessagesLocalSource(dao)), NotificationsUseCase(app))
        // Polls up to 100 times, idling the main looper and sleeping 20 ms each time (about two
        // seconds in all), because the load finishes off the main thread. After that it returns
        // whatever list is there, so a failing assertion shows the actual list.
        fun messages(count: Int): List<Any?> {
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idle()
                if (inbox.uiState.value.notificationMessages.size == count) return inbox.uiState.value.notificationMessages
                Thread.sleep(20)
            }
            return inbox.uiState.value.notificationMessages
        }
        // Update ready has id 1 and still sorts first because its timestamp is a month later than
        // Welcome's: the order follows the timestamp, not the id.
        assertEquals(listOf(
            SheetState(1L, "Update ready", "New firmware for your buds", Instant.parse("2026-03-01T10:00:00Z")),
            SheetState(2L, "Welcome", "Thanks for pairing", Instant.parse("2026-02-01T09:30:00Z"))), messages(2))
        assertTrue(inbox.uiState.value.isNotificationsEnabled)

        save("Tip", "Try the equalizer", Instant.parse("2026-03-02T08:00:00Z"))
        // Tip, id 3, has the latest timestamp, so it comes before 1 and 2 even though it was
        // inserted last.
        assertEquals(listOf(3L, 1L, 2L), messages(3).map { (it as SheetState).id })
        db.close()
    }
}
