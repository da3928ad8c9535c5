package app.db2

import androidx.room.RoomDatabase
import app.cache.EntityInsertAdapter

class SecondaryDaoSet(
    val database: RoomDatabase
) {
    val cache: AdapterHolder = AdapterHolder()
    /**
     * Selector 2 tells this set apart from PrimaryDaoSet, which passes 1.
     */
    val daoFactory: EntityInsertAdapter = EntityInsertAdapter(this, 2)
}
