/*
 * Manages the touch-control shortcut rows of each device and holds two insert adapters for the
 * same table. insertAdapter (ShortcutInsertAdapter mode 2) replaces a conflicting row, and
 * insertIgnoreAdapter (mode 3) keeps it. InsertTouchControlsAction picks between them with its own
 * modes, 0 for ignore and 1 for replace, so its numbers do not match the adapter modes.
 */
package shortcuts.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow
import com.rentenia.feature.shortcuts.data.db.AssignedShortcutEntity.TouchControlEntity

internal class TouchControlsShortcutDao(__db: RoomDatabase) {
    val tx: RoomDatabase = __db
    val insertAdapter: EntityInsertAdapter<TouchControlEntity> = ShortcutInsertAdapter(2)
    val insertIgnoreAdapter: EntityInsertAdapter<TouchControlEntity> = ShortcutInsertAdapter(3)

    /**
     * All five columns are text and are read in the order of SELECT.
     */
    private fun row(statement: androidx.sqlite.SQLiteStatement) = TouchControlEntity(
        statement.getText(0), statement.getText(1), statement.getText(2), statement.getText(3), statement.getText(4)
    )

    suspend fun loadFor(deviceId: String): List<TouchControlEntity> =
        ShortcutDaoQueries.read(tx, SELECT, listOf(deviceId), ::row)

    fun observeTriggeredTouchControls(deviceId: String): Flow<List<TouchControlEntity>> =
        ShortcutDaoQueries.observe(tx, "touchControlsShortcuts", SELECT, listOf(deviceId), ::row)

    /** Stores a row read from the headset's button map; an existing row for the gesture is kept. */
    suspend fun insert(entity: TouchControlEntity) =
        ShortcutDaoQueries.write(tx, InsertTouchControlsAction(this, arrayOf(entity), 0))

    /** Stores the user's assignment, replacing the row for the gesture. */
    suspend fun insertTouchControlEntityInDb(entity: TouchControlEntity) =
        ShortcutDaoQueries.write(tx, InsertTouchControlsAction(this, arrayOf(entity), 1))

    /** Deletes the row of [buttonGesture] for the device (DeleteShortcutAction mode 1). */
    suspend fun deleteActionByAction(buttonGesture: String, deviceId: String) =
        ShortcutDaoQueries.write(tx, DeleteShortcutAction(buttonGesture, deviceId, 1))

    /**
     * Clears every touch-control row of the device, not just one gesture.
     */
    suspend fun resetTouchControls(deviceId: String) =
        ShortcutDaoQueries.execute(tx, "DELETE FROM touchControlsShortcuts WHERE deviceId = ?", listOf(deviceId))

    private companion object {
        // Unlike the other shortcut queries, this SELECT has no ORDER BY, so SQLite returns the
        // rows in no guaranteed order.
        const val SELECT = "SELECT buttonGesture, subCategory, deviceId, shortcutActionId, shortcutFeatureId FROM touchControlsShortcuts WHERE deviceId = ?"
    }
}
