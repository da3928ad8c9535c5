/*
 * Inserts touch-control entities on a connection with one of the DAO's two adapters. Mode 0 takes
 * insertIgnoreAdapter, which leaves conflicting rows untouched, and any other mode takes
 * insertAdapter, which replaces them.
 */
package shortcuts.db

import androidx.sqlite.SQLiteConnection
import com.rentenia.feature.shortcuts.data.db.AssignedShortcutEntity.TouchControlEntity

internal class InsertTouchControlsAction(
    private val dao: TouchControlsShortcutDao,
    private val entities: Array<out TouchControlEntity>,
    private val switchingField: Int
) : (SQLiteConnection) -> Unit {
    override fun invoke(_connection: SQLiteConnection) {
        when (switchingField) {
            0 -> dao.insertIgnoreAdapter.insert(_connection, entities)
            else -> dao.insertAdapter.insert(_connection, entities)
        }
    }
}
