package app.database2

import androidx.room.RoomDatabase
import app.cache.CacheEntityInsertAdapter

class DialogueDao(val database: RoomDatabase) {
    /**
     * This adapter is built from this DAO and the value 3. TaskDispatcher kind 0 inserts messages
     * through it.
     */
    val insertionAdapter = CacheEntityInsertAdapter(this, 3)
}
