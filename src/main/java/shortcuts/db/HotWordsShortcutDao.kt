package shortcuts.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import com.rentenia.feature.shortcuts.data.db.AssignedShortcutEntity.HotWordsEntity

internal class HotWordsShortcutDao(__db: RoomDatabase) {
    val tx: RoomDatabase = __db
    /**
     * Mode 1: hot-word rows, replacing any conflicting row.
     */
    val insertAdapter: EntityInsertAdapter<HotWordsEntity> = ShortcutInsertAdapter(1)
}
