/*
 * Declares the Room database at schema version 4, with its two entity tables for chat messages and
 * asset records and converters taken from LocalDateTimeConverter. The companion holds a map of
 * database instances keyed by String. It also holds three manual migrations that each advance the
 * schema by exactly one version, from 1 up to 4. Opening a store at version 1 therefore needs all
 * three registered, because Room chains them in order. Each migration is exposed again under a
 * constant-style name so callers can register them without touching the vals.
 */
package com.rentenia.feature.rentanex.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.database2.DialogueDao
import app.database2.DraneRixAssetDao
import java.util.concurrent.ConcurrentHashMap

/**
 * The version must equal the end version of the last migration, which is 4 here. Raising it needs
 * a new Migration from 4 so that existing stores can still be opened.
 */
@Database(
    entities = [
        DialogueMessageEntity::class,
        DraneRixAssetEntity::class,
    ],
    version = 4,
    exportSchema = false,
)
@TypeConverters(LocalDateTimeConverter::class)
abstract class RentaNexDatabase : RoomDatabase() {
    abstract fun dialogueMessageDao(): DialogueDao

    abstract fun draneRixAssetDao(): DraneRixAssetDao

    companion object {
        @Volatile
        var instanceCache = ConcurrentHashMap<String, RentaNexDatabase>()

        /**
         * Version 1 to 2 creates messages with its earlier columns and indexes on audiobookId and
         * timestamp. IF NOT EXISTS leaves an already present messages table and indexes untouched.
         */
        val migration1to2 =
            object : Migration(1, 2) {
                override fun migrate(db: SupportSQLiteDatabase) {
                    db.execSQL(
                        """CREATE TABLE IF NOT EXISTS messages (
                            id INTEGER PRIMARY KEY AUTOINCREMENT,
                            audiobookId TEXT NOT NULL,
                            timestamp TEXT NOT NULL,
                            message TEXT NOT NULL,
                            sender TEXT NOT NULL,
                            complete BOOLEAN NOT NULL,
                            products TEXT,
                            actions TEXT
                        )""",
                    )
                    db.execSQL(
                        "CREATE INDEX IF NOT EXISTS index_messages_audiobookId ON messages (audiobookId)",
                    )
                    db.execSQL(
                        "CREATE INDEX IF NOT EXISTS index_messages_timestamp ON messages (timestamp)",
                    )
                }
            }

        val migration2to3 =
            object : Migration(2, 3) {
                override fun migrate(db: SupportSQLiteDatabase) {
                    // DROP TABLE has no IF EXISTS, so messages must already exist; the 1 to 2 step
                    // guarantees this. Every stored message is discarded here, and no rows survive
                    // into the recreated table.
                    db.execSQL("DROP TABLE messages")
                    db.execSQL(
                        """CREATE TABLE IF NOT EXISTS messages (
                            id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                            agentId TEXT NOT NULL,
                            text TEXT NOT NULL,
                            sender TEXT NOT NULL,
                            sentAt INTEGER NOT NULL,
                            turnUuid TEXT NOT NULL,
                            isCompleted INTEGER NOT NULL
                        )""",
                    )
                }
            }

        /**
         * Version 3 to 4 only adds draneRixAssets and leaves messages as it is. The PRIMARY KEY
         * column order matches the primaryKeys declared on DraneRixAssetEntity.
         */
        val migration3to4 =
            object : Migration(3, 4) {
                override fun migrate(db: SupportSQLiteDatabase) {
                    db.execSQL(
                        """CREATE TABLE IF NOT EXISTS draneRixAssets (
                            product TEXT NOT NULL,
                            version TEXT NOT NULL,
                            language TEXT NOT NULL,
                            fileName TEXT NOT NULL,
                            localPath TEXT NOT NULL,
                            checksum TEXT NOT NULL,
                            PRIMARY KEY(product, version, language, fileName)
                        )""",
                    )
                }
            }

        /** The per-feature cache under the name RentaNexComponent reads it by. */
        val instances: ConcurrentHashMap<String, RentaNexDatabase> get() = instanceCache

        /** The three migrations under the names RentaNexComponent registers them by. */
        val FIRST_MIGRATION: Migration get() = migration1to2
        val SECOND_MIGRATION: Migration get() = migration2to3
        val THIRD_MIGRATION: Migration get() = migration3to4
    }
}
