@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package shortcuts.db

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.driver.AndroidSQLiteDriver
import androidx.sqlite.execSQL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** E3: removing an assigned touch-control or hot-word shortcut removes it for that headset only. */
@RunWith(RobolectricTestRunner::class)
class DeleteShortcutActionTest {
    /** The shortcut tables as the app's shortcuts database creates them. */
    private val db: SQLiteConnection = AndroidSQLiteDriver().open(":memory:").apply {
        execSQL("CREATE TABLE IF NOT EXISTS `hotWordsShortcuts` (`position` INTEGER NOT NULL, `hotWord` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `shortcutActionId` TEXT NOT NULL, `shortcutFeatureId` TEXT NOT NULL, PRIMARY KEY(`deviceId`, `hotWord`))")
        execSQL("CREATE TABLE IF NOT EXISTS `touchControlsShortcuts` (`buttonGesture` TEXT NOT NULL, `subCategory` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `shortcutActionId` TEXT NOT NULL, `shortcutFeatureId` TEXT NOT NULL, PRIMARY KEY(`deviceId`, `buttonGesture`))")
        for (device in listOf("buds-1", "buds-2")) {
            execSQL("INSERT INTO touchControlsShortcuts VALUES ('LEFT_CLICK2', 'touch', '$device', 'anc_toggle', 'anc')")
            execSQL("INSERT INTO touchControlsShortcuts VALUES ('RIGHT_HOLD', 'touch', '$device', 'eq_next', 'eq')")
            execSQL("INSERT INTO hotWordsShortcuts VALUES (0, 'hey_buds', '$device', 'chat', 'ai')")
        }
    }

    private fun rows(table: String, key: String) = db.prepare("SELECT deviceId, $key FROM $table ORDER BY deviceId, $key").use { s ->
        generateSequence { if (s.step()) s.getText(0) + "/" + s.getText(1) else null }.toList()
    }

    @After
    fun close() = db.close()

    @Test
    fun deletesOnlyTheGivenAssignmentOfTheGivenHeadset() {
        DeleteShortcutAction("LEFT_CLICK2", "buds-1", 1)(db)
        assertEquals(listOf("buds-1/RIGHT_HOLD", "buds-2/LEFT_CLICK2", "buds-2/RIGHT_HOLD"), rows("touchControlsShortcuts", "buttonGesture"))
        assertEquals(listOf("buds-1/hey_buds", "buds-2/hey_buds"), rows("hotWordsShortcuts", "hotWord"))

        DeleteShortcutAction("hey_buds", "buds-2", 0)(db)
        assertEquals(listOf("buds-1/hey_buds"), rows("hotWordsShortcuts", "hotWord"))
        assertEquals(3, rows("touchControlsShortcuts", "buttonGesture").size)
    }
}
