/*
 * Inserts entity over the given connection: kind 0 uses the dao's insert-or-abort adapter, and any
 * other kind uses its insert-or-replace adapter.
 */
package quaridex.shortcuts

import androidx.sqlite.SQLiteConnection
import com.rentenia.feature.quaridex.data.database.SavedShortcutEntity

class SavedShortcutBinder(
    val dao: SavedShortcutDao,
    val entity: SavedShortcutEntity,
    val kind: Int
) : (SQLiteConnection) -> Unit {
    override fun invoke(_connection: SQLiteConnection) {
        when (kind) {
            0 -> dao.insertOrAbortAdapter.insert(_connection, entity)
            else -> dao.insertOrReplaceAdapter.insert(_connection, entity)
        }
    }
}
