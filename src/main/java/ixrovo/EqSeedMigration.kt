package ixrovo

import androidx.room.Q_2
import equalizer.EqualizerDefaults

class EqSeedMigration : Q_2() {
    override fun a(db: m4.a_2) {
        // Seeds a custom preset at presetIndex 32, with defaultGains stored comma-separated.
        db.r(
            """
            INSERT INTO eq_settings (presetIndex, name, gains, isCustom)
            VALUES (32, 'Custom', '${EqualizerDefaults.defaultGains.toList().joinToString(",") { it.toString() }}', 1)
            """.trimIndent()
        )
    }
}
