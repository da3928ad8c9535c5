package app.cache

import androidx.room.RoomDatabase

import app.auth3.BatteryPredictor

class MessageDao(val database: RoomDatabase) {
    val converter = BatteryPredictor()

    /**
     * Kind 0 makes the adapter cast owner back to MessageDao.
     */
    val insertAdapter = CacheEntityInsertAdapter(this, 0)
}
