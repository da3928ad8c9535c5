/*
 * Holds its database, a CacheTypeConverter and a kind-0 insert adapter owned by itself.
 */
package app.cache

import androidx.room.RoomDatabase

import converters.CacheTypeConverter

class MessageDao(val database: RoomDatabase) {
    val converter = CacheTypeConverter()

    val insertAdapter = CacheEntityInsertAdapter(this, 0)
}
