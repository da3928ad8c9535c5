@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentenia.earbuds.data.notifications.database

import androidx.room.Room
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import app.inboxdata.MappedMessagesFlow
import app.levels.SheetState
import app.scan.NotificationMessagesQuery
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.Instant

/** L2: received notifications are stored in the inbox database (the app's generated Room class and schema) and listed newest first. */
@RunWith(RobolectricTestRunner::class)
class NotificationMessagesDatabaseTest {

    @Test
    fun storedMessagesAppearInTheInboxNewestFirst() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), NotificationMessagesDatabase::class.java).build()
        val dao = db.notificationMessageDao()
        // as the messaging service saves a message: id 0 (a new row), in a write transaction
        suspend fun save(title: String, text: String, at: Instant) =
            performSuspending(dao.database, false, true) { dao.insertAdapter.insert(it, NotificationMessageEntity(0L, title, text, at)) }
        // as the inbox reads them
        val inbox = MappedMessagesFlow(createFlow(dao.database, false, arrayOf("notification_messages_table"), NotificationMessagesQuery(dao)), 0)

        save("Update ready", "New firmware for your buds", Instant.parse("2026-03-01T10:00:00Z"))
        save("Welcome", "Thanks for pairing", Instant.parse("2026-02-01T09:30:00Z"))
        assertEquals(listOf(
            SheetState(1L, "Update ready", "New firmware for your buds", Instant.parse("2026-03-01T10:00:00Z")),
            SheetState(2L, "Welcome", "Thanks for pairing", Instant.parse("2026-02-01T09:30:00Z"))), inbox.first())

        save("Tip", "Try the equalizer", Instant.parse("2026-03-02T08:00:00Z"))
        assertEquals(listOf(3L, 1L, 2L), inbox.first().map { it.id })
        db.close()
    }
}
