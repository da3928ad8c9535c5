/*
 * Applies one of three schema changes to the SQLite database during a Room version upgrade, chosen
 * by variant. Variant 0 creates the asset table, 1 adds an agent column to messages, and any other
 * value rebuilds messages without its system rows.
 */
package app.database2

import androidx.room.migration.Migration as VersionMigration
import androidx.sqlite.db.SupportSQLiteDatabase as SqlDatabase

// variant picks which of the merged migrations this instance runs
class SchemaMigration(startVersion: Int, endVersion: Int, val variant: Int) : VersionMigration(startVersion, endVersion) {
    override fun migrate(database: SqlDatabase) {
        when (variant) {
            // IF NOT EXISTS makes this step harmless when the table is already there. Each asset
            // row is keyed by product, version, language and file name together.
            0 -> database.execSQL(
                "CREATE TABLE IF NOT EXISTS `draneRixAssets` (" +
                    "`product` TEXT NOT NULL, " +
                    "`version` TEXT NOT NULL, " +
                    "`language` TEXT NOT NULL, " +
                    "`fileName` TEXT NOT NULL, " +
                    "`localPath` TEXT NOT NULL, " +
                    "`checksum` TEXT NOT NULL, " +
                    "PRIMARY KEY(`product`, `version`, `language`, `fileName`)" +
                    ")",
            )
            1 -> {
                // A NOT NULL column added to a filled table needs a default, so every existing
                // message gets the empty agentId that DatabaseAction kind 0 later replaces.
                database.execSQL(
                    "ALTER TABLE messages " +
                        "ADD COLUMN agentId TEXT NOT NULL DEFAULT ''"
                )
            }
            else -> {
                // Only line breaks inside the SQL text; they do not change what the statements do.
                val sqlPrefix = "\n"
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `messages_new` (" +
                        sqlPrefix +
                        "    `id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                        sqlPrefix +
                        "    `agentId` TEXT NOT NULL," +
                        sqlPrefix +
                        "    `sender` TEXT NOT NULL," +
                        sqlPrefix +
                        "    `turnUuid` TEXT NOT NULL," +
                        sqlPrefix +
                        "    `text` TEXT NOT NULL," +
                        sqlPrefix +
                        "    `sentAt` INTEGER NOT NULL," +
                        sqlPrefix +
                        "    `isCompleted` INTEGER NOT NULL" +
                        sqlPrefix +
                        ")",
                )
                // Copies every column by name, so the differing column order of the new table does
                // not matter, and ids are kept. Rows whose sender is SYSTEM are left out, and this
                // copy must run before the old table is dropped.
                database.execSQL(
                    "INSERT INTO `messages_new` (`id`, `agentId`, `sender`, `turnUuid`, `text`, `sentAt`, `isCompleted`)" +
                        sqlPrefix +
                        "SELECT `id`, `agentId`, `sender`, `turnUuid`, `text`, `sentAt`, `isCompleted`" +
                        sqlPrefix +
                        "FROM `messages`" +
                        sqlPrefix +
                        "WHERE `sender` != 'SYSTEM'",
                )
                database.execSQL("DROP TABLE `messages`")
                // The rename can only follow the drop, since the messages name is taken until
                // then.
                database.execSQL("ALTER TABLE `messages_new` RENAME TO `messages`")
            }
        }
    }
}
