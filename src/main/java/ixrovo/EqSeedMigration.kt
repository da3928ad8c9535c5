/*
 * Room callback that runs once, when the database is first created, and seeds eq_settings with one
 * custom row at preset index 32 named Custom, holding the default gains as comma-separated text.
 */
package ixrovo

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import equalizer.EqualizerDefaults

class EqSeedMigration : RoomDatabase.Callback() {
    override fun onCreate(db: SupportSQLiteDatabase) {
        db.execSQL(
            """
            INSERT INTO eq_settings (presetIndex, name, gains, isCustom)
            VALUES (32, 'Custom', '${EqualizerDefaults.defaultGains.toList().joinToString(",") { it.toString() }}', 1)
            """.trimIndent()
        )
    }
}
