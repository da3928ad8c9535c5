/*
 * Carries out AnalyticsStore on top of a RoomDatabase. The two deletes each run a single DELETE
 * keyed by id against their own table. The two inserts hand the entity to a per-table insert
 * adapter, which builds and binds the INSERT. Every method runs its work through performSuspending
 * as a writable transaction, so callers suspend rather than block, and each write commits or rolls
 * back as a unit.
 */
package com.rentenia.earbuds.data.advancedanalytics.database

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import converters.DatabaseConverters

@Suppress(names = arrayOf("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"))
internal class AdvancedAnalyticsDaoImpl(
    __db: RoomDatabase) : AnalyticsStore {
    val converters: DatabaseConverters = DatabaseConverters(9)

    val __db: RoomDatabase

    val __insertAdapterOfCreateProfileEntity: CreateProfileEntityInsertAdapter = CreateProfileEntityInsertAdapter()

    val __insertAdapterOfEventEntity: EventEntityInsertAdapter = EventEntityInsertAdapter(this)

    init {
        this.__db = __db
    }

    /**
     * An id with no matching row deletes nothing and raises no error.
     */
    override suspend fun deleteEvent(id: Long) {
        performSuspending(__db, false, true) { connection ->
            connection.prepare("DELETE FROM `event_items` WHERE `id` = ?").use { statement ->
                statement.bindLong(1, id)
                // step executes the DELETE once, and use closes the statement even if it throws.
                statement.step()
            }
        }
    }

    override suspend fun deleteCreateProfile(id: Long) {
        performSuspending(__db, false, true) { connection ->
            connection.prepare("DELETE FROM `create_profile_items` WHERE `id` = ?").use { statement ->
                statement.bindLong(1, id)
                statement.step()
            }
        }
    }

    override suspend fun insertEvent(entity: AdvancedAnalyticsItemEntity.EventEntity) {
        performSuspending(__db, false, true) { connection ->
            __insertAdapterOfEventEntity.insert(connection, entity)
        }
    }

    override suspend fun insertCreateProfile(entity: AdvancedAnalyticsItemEntity.CreateProfileEntity) {
        performSuspending(__db, false, true) { connection ->
            __insertAdapterOfCreateProfileEntity.insert(connection, entity)
        }
    }
}
