package quaridex.shortcuts

import androidx.room.RoomDatabase
import hearing.AncMode

class SavedShortcutDao(
    __db: RoomDatabase
) {
    val database: RoomDatabase = __db

    /**
     * Adapter kinds map 0 to OR REPLACE and 1 to OR ABORT.
     */
    val insertOrReplaceAdapter = SavedShortcutInsertAdapter(this, 0)

    val insertOrAbortAdapter = SavedShortcutInsertAdapter(this, 1)

    fun modeToString(mode: AncMode): String = when (mode) {
        AncMode.ANC -> "ANC"
        AncMode.TRANSPARENCY -> "TRANSPARENCY"
        AncMode.OFF -> "OFF"
    }

    companion object {
        /**
         * Inverse of modeToString; any other string, including lowercase, throws.
         */
        fun toCancellationMode(value: String): AncMode = when (value) {
            "ANC" -> AncMode.ANC
            "OFF" -> AncMode.OFF
            "TRANSPARENCY" -> AncMode.TRANSPARENCY
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
        }
    }
}
