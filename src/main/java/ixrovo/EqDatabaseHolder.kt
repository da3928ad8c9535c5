/*
 * Wraps a RoomDatabase so callers reach it through db.
 */
package ixrovo

import androidx.room.RoomDatabase

class EqDatabaseHolder(database: RoomDatabase) {
    val db: RoomDatabase = database
}
