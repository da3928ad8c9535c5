package shortcuts.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import com.rentenia.feature.shortcuts.data.db.AssignedShortcutEntity.TouchControlEntity

internal class TouchControlsShortcutDao(__db: RoomDatabase) {
    val tx: RoomDatabase = __db
    /**
     * Mode 2 replaces conflicting rows; mode 3 keeps the existing row instead.
     */
    val insertAdapter: EntityInsertAdapter<TouchControlEntity> = ShortcutInsertAdapter(2)
    val insertIgnoreAdapter: EntityInsertAdapter<TouchControlEntity> = ShortcutInsertAdapter(3)
}
