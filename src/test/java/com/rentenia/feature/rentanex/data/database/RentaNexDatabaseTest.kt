/*
 * Builds a version 2 database file by hand with plain SQLite, then opens it through Room with
 * three migrations and checks that it ends at version 4.
 */
package com.rentenia.feature.rentanex.data.database

import android.content.Context
import androidx.room.Room
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RentaNexDatabaseTest {

    @Test
    fun versionTwoFileOpensAfterMigrationToFour() {
        val app = RuntimeEnvironment.getApplication()
        // Plain SQLite creates the file without Room's own tables, so Room only learns the old
        // version from the header.
        val old = app.openOrCreateDatabase("aak_db_v2", Context.MODE_PRIVATE, null)
        old.execSQL(
            "CREATE TABLE messages (id INTEGER PRIMARY KEY AUTOINCREMENT, audiobookId TEXT NOT NULL, " +
                "timestamp TEXT NOT NULL, message TEXT NOT NULL, sender TEXT NOT NULL, complete BOOLEAN NOT NULL, " +
                "products TEXT, actions TEXT)",
        )
        // Setting the version writes the file's user_version, which Room reads to pick the
        // migration path; left at 0, the file would not be treated as version 2.
        old.version = 2
        old.close()

        // Same file name, so Room opens the file written above; with a step of the path missing
        // and no destructive fallback, Room throws when it opens the database.
        val db = Room.databaseBuilder(app, RentaNexDatabase::class.java, "aak_db_v2")
            .addMigrations(
                RentaNexDatabase.FIRST_MIGRATION,
                RentaNexDatabase.SECOND_MIGRATION,
                RentaNexDatabase.THIRD_MIGRATION,
            )
            .build()
        // Room runs 2 -> 3 -> 4 and then checks the tables against the version 4 schema.
        assertEquals(4, db.openHelper.writableDatabase.version)
        // Closed so the file is not left open for later tests in the same process.
        db.close()
    }
}
