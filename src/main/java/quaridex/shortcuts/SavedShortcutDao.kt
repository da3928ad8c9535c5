/*
 * Reads and writes rows of the savedShortcuts table through Room: a flow of all rows, a lookup by
 * playlistId, a save, and a delete by playlistId. Reads go through readEntity and writes through
 * SavedShortcutInsertAdapter. The hearing mode is stored as text written by modeToString and
 * parsed back by toCancellationMode, so those two must keep the same names.
 */
package quaridex.shortcuts

import androidx.room.RoomDatabase
import anc.AncMode
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.rentenia.feature.quaridex.data.database.SavedShortcutEntity
import kotlinx.coroutines.flow.Flow

class SavedShortcutDao(
    __db: RoomDatabase
) {
    val database: RoomDatabase = __db

    /**
     * Kind 0 gives this adapter INSERT OR REPLACE; the insertOrAbortAdapter below uses kind 1 for
     * INSERT OR ABORT.
     */
    val insertOrReplaceAdapter = SavedShortcutInsertAdapter(this, 0)

    val insertOrAbortAdapter = SavedShortcutInsertAdapter(this, 1)

    /** All saved shortcuts, again whenever the table changes. */
    fun observeShortcuts(): Flow<List<SavedShortcutEntity>> =
        createFlow(database, false, arrayOf("savedShortcuts")) { connection ->
            connection.prepare("SELECT * FROM `savedShortcuts`").use { statement ->
                val rows = ArrayList<SavedShortcutEntity>()
                // Every row is read, so an empty table emits an empty list.
                while (statement.step()) rows.add(readEntity(statement))
                rows
            }
        }

    /** The shortcut saved for [playlistId], or null. */
    suspend fun findByPlaylistId(playlistId: String): SavedShortcutEntity? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM `savedShortcuts` WHERE `playlistId` = ?").use { statement ->
                statement.bindText(1, playlistId)
                // Only the first matching row is read; when nothing matches, the result is null.
                if (statement.step()) readEntity(statement) else null
            }
        }

    /** Saves [shortcut], replacing the one saved for the same playlist. */
    suspend fun saveShortcut(shortcut: SavedShortcutEntity) {
        // The binder's kind 1 picks insertOrReplaceAdapter, so a conflicting row is replaced
        // instead of making the insert fail.
        performSuspending(database, false, true, SavedShortcutBinder(this, shortcut, 1))
    }

    /** Removes the shortcut saved for [shortcut]'s playlist. */
    suspend fun removeShortcut(shortcut: SavedShortcutEntity) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM `savedShortcuts` WHERE `playlistId` = ?").use { statement ->
                statement.bindText(1, shortcut.playlistId)
                // A single step runs the delete; when no row has that playlistId, nothing changes.
                statement.step()
            }
        }
    }

    /**
     * Columns are found by name, so getColumnIndexOrThrow fails if one is missing; the integer
     * flags become true when nonzero.
     */
    private fun readEntity(statement: SQLiteStatement) = SavedShortcutEntity(
        playlistId = statement.getText(getColumnIndexOrThrow(statement, "playlistId")),
        categoryId = statement.getText(getColumnIndexOrThrow(statement, "categoryId")),
        playlistTitle = statement.getText(getColumnIndexOrThrow(statement, "playlistTitle")),
        playlistIconUrl = statement.getText(getColumnIndexOrThrow(statement, "playlistIconUrl")),
        selectedEq = statement.getText(getColumnIndexOrThrow(statement, "selectedEq")),
        selectedHearingMode = toCancellationMode(statement.getText(getColumnIndexOrThrow(statement, "selectedHearingMode"))),
        shuffleEnabled = statement.getLong(getColumnIndexOrThrow(statement, "shuffleEnabled")) != 0L,
        repeatEnabled = statement.getLong(getColumnIndexOrThrow(statement, "repeatEnabled")) != 0L,
    )

    fun modeToString(mode: AncMode): String = when (mode) {
        AncMode.ANC -> "ANC"
        AncMode.TRANSPARENCY -> "TRANSPARENCY"
        AncMode.OFF -> "OFF"
    }

    companion object {
        /**
         * Any stored text other than the three mode names throws, which makes the whole read fail.
         */
        fun toCancellationMode(value: String): AncMode = when (value) {
            "ANC" -> AncMode.ANC
            "OFF" -> AncMode.OFF
            "TRANSPARENCY" -> AncMode.TRANSPARENCY
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
        }
    }
}
