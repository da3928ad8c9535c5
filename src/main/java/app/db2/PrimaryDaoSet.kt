/*
 * Holds a Room database with an AdapterHolder and a CacheEntityInsertAdapter given this set and 1.
 */
package app.db2

import androidx.room.RoomDatabase
import app.cache.CacheEntityInsertAdapter

class PrimaryDaoSet(
    val database: RoomDatabase
) {
    val cache: AdapterHolder = AdapterHolder()
    val daoFactory: CacheEntityInsertAdapter = CacheEntityInsertAdapter(this, 1)
}
