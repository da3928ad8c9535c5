/*
 * Supplies the SQL and parameter bindings for inserting a SavedShortcutEntity into savedShortcuts.
 * Kind 0 gives INSERT OR REPLACE and any other kind gives INSERT OR ABORT; the dao builds one
 * adapter of each.
 */
package quaridex.shortcuts

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.rentenia.feature.quaridex.data.database.SavedShortcutEntity

class SavedShortcutInsertAdapter(val dao: SavedShortcutDao, val kind: Int) : EntityInsertAdapter<SavedShortcutEntity>() {
    override fun createQuery(): String = when (kind) {
        0 -> "INSERT OR REPLACE INTO `savedShortcuts` (`playlistId`,`categoryId`,`playlistTitle`,`playlistIconUrl`,`selectedEq`,`selectedHearingMode`,`shuffleEnabled`,`repeatEnabled`) VALUES (?,?,?,?,?,?,?,?)"
        else -> "INSERT OR ABORT INTO `savedShortcuts` (`playlistId`,`categoryId`,`playlistTitle`,`playlistIconUrl`,`selectedEq`,`selectedHearingMode`,`shuffleEnabled`,`repeatEnabled`) VALUES (?,?,?,?,?,?,?,?)"
    }

    /**
     * Parameters 1 to 8 follow the column order in createQuery, so reordering either one writes
     * values into the wrong columns. Both branches bind the same way; only the SQL differs.
     */
    override fun bind(statement: SQLiteStatement, entity: SavedShortcutEntity) = when (kind) {
        0 -> {
            statement.bindText(1, entity.playlistId)
            statement.bindText(2, entity.categoryId)
            statement.bindText(3, entity.playlistTitle)
            statement.bindText(4, entity.playlistIconUrl)
            statement.bindText(5, entity.selectedEq)
            // The mode is stored as "ANC", "TRANSPARENCY" or "OFF". Booleans are stored as 1 or 0,
            // so shuffleEnabled true binds 1 at index 7, and readEntity turns any nonzero value
            // back into true.
            statement.bindText(6, dao.modeToString(entity.selectedHearingMode))
            statement.bindLong(7, if (entity.shuffleEnabled) 1L else 0L)
            statement.bindLong(8, if (entity.repeatEnabled) 1L else 0L)
        }
        else -> {
            statement.bindText(1, entity.playlistId)
            statement.bindText(2, entity.categoryId)
            statement.bindText(3, entity.playlistTitle)
            statement.bindText(4, entity.playlistIconUrl)
            statement.bindText(5, entity.selectedEq)
            statement.bindText(6, dao.modeToString(entity.selectedHearingMode))
            statement.bindLong(7, if (entity.shuffleEnabled) 1L else 0L)
            statement.bindLong(8, if (entity.repeatEnabled) 1L else 0L)
        }
    }
}
