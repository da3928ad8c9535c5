package shortcuts.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import com.rentenia.feature.shortcuts.data.db.AssignedShortcutEntity.DisplayViewEntity

internal class DisplayViewShortcutDao(__db: RoomDatabase) {
    val tx: RoomDatabase = __db
    /**
     * Mode 0: display-view rows, replacing any conflicting row.
     */
    val insertAdapter: EntityInsertAdapter<DisplayViewEntity> = ShortcutInsertAdapter(0)
}
