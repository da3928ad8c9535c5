/*
 * Deletes shortcut rows from an in-memory copy of the app's shortcuts database. The suppressions
 * allow a call to Room's internal performSuspending. Two headsets each get two touch-control rows
 * and one hot-word row. Each DeleteShortcutAction call must remove only the row that matches its
 * key and device, and leave the other table alone. In these calls, 1 goes with a touch gesture and
 * 0 with a hot word.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package shortcuts.db

import androidx.room.Room
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.rentenia.feature.shortcuts.data.db.ShortcutsDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** E3: removing an assigned touch-control or hot-word shortcut removes it for that headset only. */
@RunWith(RobolectricTestRunner::class)
class DeleteShortcutActionTest {

    /**
     * Each row comes back as "device/key", sorted by both. The sequence ends at the first false
     * step(), and `use` closes the statement.
     */
    private fun SQLiteConnection.rows(table: String, key: String) = prepare("SELECT deviceId, $key FROM $table ORDER BY deviceId, $key").use { s ->
        generateSequence { if (s.step()) s.getText(0) + "/" + s.getText(1) else null }.toList()
    }

    @Test
    fun deletesOnlyTheGivenAssignmentOfTheGivenHeadset() = runBlocking {
        // the app's shortcuts database (its generated Room class creates the tables)
        val room = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ShortcutsDatabase::class.java).build()
        // The flags are isReadOnly false and inTransaction true, so the block gets a writable
        // connection.
        performSuspending(room, false, true) { db ->
            for (device in listOf("buds-1", "buds-2")) {
                db.execSQL("INSERT INTO touchControlsShortcuts (buttonGesture, subCategory, deviceId, shortcutActionId, shortcutFeatureId) VALUES ('LEFT_CLICK2', 'touch', '$device', 'anc_toggle', 'anc')")
                db.execSQL("INSERT INTO touchControlsShortcuts (buttonGesture, subCategory, deviceId, shortcutActionId, shortcutFeatureId) VALUES ('RIGHT_HOLD', 'touch', '$device', 'eq_next', 'eq')")
                db.execSQL("INSERT INTO hotWordsShortcuts (position, hotWord, deviceId, shortcutActionId, shortcutFeatureId) VALUES (0, 'hey_buds', '$device', 'chat', 'ai')")
            }
            // Only buds-1's LEFT_CLICK2 should go; buds-2's row with the same gesture must stay.
            DeleteShortcutAction("LEFT_CLICK2", "buds-1", 1)(db)
            assertEquals(listOf("buds-1/RIGHT_HOLD", "buds-2/LEFT_CLICK2", "buds-2/RIGHT_HOLD"), db.rows("touchControlsShortcuts", "buttonGesture"))
            assertEquals(listOf("buds-1/hey_buds", "buds-2/hey_buds"), db.rows("hotWordsShortcuts", "hotWord"))

            // Here buds-1's hey_buds stays, and the touch table keeps its three rows.
            DeleteShortcutAction("hey_buds", "buds-2", 0)(db)
            assertEquals(listOf("buds-1/hey_buds"), db.rows("hotWordsShortcuts", "hotWord"))
            assertEquals(3, db.rows("touchControlsShortcuts", "buttonGesture").size)
        }
        // Closing the in-memory database discards its contents.
        room.close()
    }
}
