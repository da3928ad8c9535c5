/*
 * Handles the hot-word shortcut rows of each device the same way as the display-view DAO, but with
 * ShortcutInsertAdapter mode 1, so a new row that conflicts with an existing one replaces it. Rows
 * come back ordered by position and are turned into HotWordsEntity through row.
 */
package shortcuts.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow
import com.rentenia.feature.shortcuts.data.db.AssignedShortcutEntity.HotWordsEntity

internal class HotWordsShortcutDao(__db: RoomDatabase) {
    val tx: RoomDatabase = __db
    val insertAdapter: EntityInsertAdapter<HotWordsEntity> = ShortcutInsertAdapter(1)

    /**
     * Reads five columns in the order of SELECT; hotWord sits between position and deviceId, as it
     * does in the insert adapter's column list.
     */
    private fun row(statement: androidx.sqlite.SQLiteStatement) = HotWordsEntity(
        statement.getLong(0).toInt(), statement.getText(1), statement.getText(2), statement.getText(3), statement.getText(4)
    )

    suspend fun loadFor(deviceId: String): List<HotWordsEntity> =
        ShortcutDaoQueries.read(tx, SELECT, listOf(deviceId), ::row)

    fun observeHotWordsCommands(deviceId: String): Flow<List<HotWordsEntity>> =
        ShortcutDaoQueries.observe(tx, "hotWordsShortcuts", SELECT, listOf(deviceId), ::row)

    suspend fun insertHotWordsEntityInDb(entity: HotWordsEntity) =
        ShortcutDaoQueries.write(tx) { insertAdapter.insert(it, entity) }

    /**
     * Clears every hot-word row of the device, unlike deleteActionByAction, which removes one hot
     * word.
     */
    suspend fun deleteAllHotWordsCommands(deviceId: String) =
        ShortcutDaoQueries.execute(tx, "DELETE FROM hotWordsShortcuts WHERE deviceId = ?", listOf(deviceId))

    /** Deletes the row of [hotWord] for the device (DeleteShortcutAction mode 0). */
    suspend fun deleteActionByAction(hotWord: String, deviceId: String) =
        ShortcutDaoQueries.write(tx, DeleteShortcutAction(hotWord, deviceId, 0))

    private companion object {
        const val SELECT = "SELECT position, hotWord, deviceId, shortcutActionId, shortcutFeatureId FROM hotWordsShortcuts WHERE deviceId = ? ORDER BY position"
    }
}
