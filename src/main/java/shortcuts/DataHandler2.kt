package shortcuts

import androidx.room.RoomDatabase
import shortcuts.db.DisplayViewShortcutDao
import shortcuts.db.HotWordsShortcutDao
import shortcuts.db.TouchControlsShortcutDao

/**
 * The DAO provider of the shortcuts database: [index] 0 builds the display-view DAO, 1 the
 * hot-words DAO and any other the touch-controls DAO, each over [database].
 */
internal class DataHandler2(private val database: RoomDatabase, private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> DisplayViewShortcutDao(database)
        1 -> HotWordsShortcutDao(database)
        else -> TouchControlsShortcutDao(database)
    }
}
