/*
 * Reads, observes, inserts and deletes the display-view shortcut rows of one device, passing all
 * work to ShortcutDaoQueries. Inserts go through ShortcutInsertAdapter mode 0, which is INSERT OR
 * REPLACE. Reads use one SELECT ordered by position and turn each row into a DisplayViewEntity
 * through row.
 */
package shortcuts.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow
import com.rentenia.feature.shortcuts.data.db.AssignedShortcutEntity.DisplayViewEntity

internal class DisplayViewShortcutDao(__db: RoomDatabase) {
    val tx: RoomDatabase = __db
    val insertAdapter: EntityInsertAdapter<DisplayViewEntity> = ShortcutInsertAdapter(0)

    /**
     * Column indexes follow the column order of SELECT, and position is read as a Long and
     * narrowed to Int.
     */
    private fun row(statement: androidx.sqlite.SQLiteStatement) = DisplayViewEntity(
        statement.getLong(0).toInt(), statement.getText(1), statement.getText(2), statement.getText(3)
    )

    suspend fun loadFor(deviceId: String): List<DisplayViewEntity> =
        ShortcutDaoQueries.read(tx, SELECT, listOf(deviceId), ::row)

    fun observeUnpositionedDisplayViewActions(deviceId: String): Flow<List<DisplayViewEntity>> =
        ShortcutDaoQueries.observe(tx, "displayViewShortcuts", SELECT, listOf(deviceId), ::row)

    suspend fun insertUnpositionedDisplayView(entity: DisplayViewEntity) =
        ShortcutDaoQueries.write(tx) { insertAdapter.insert(it, entity) }

    suspend fun deleteAllUnpositionedActions(deviceId: String) =
        ShortcutDaoQueries.execute(tx, "DELETE FROM displayViewShortcuts WHERE deviceId = ?", listOf(deviceId))

    suspend fun deleteDisplayViewByPosition(position: Int, deviceId: String) =
        ShortcutDaoQueries.execute(tx, "DELETE FROM displayViewShortcuts WHERE position = ? AND deviceId = ?", listOf(position, deviceId))

    private companion object {
        const val SELECT = "SELECT position, deviceId, shortcutActionId, shortcutFeatureId FROM displayViewShortcuts WHERE deviceId = ? ORDER BY position"
    }
}
