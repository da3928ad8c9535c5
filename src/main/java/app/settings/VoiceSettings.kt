/*
 * Reads and writes voice-control settings in one SharedPreferences instance: a Boolean enable flag
 * through the delegate, and the wake mode and wake word as plain string entries.
 */
package app.settings

import android.content.SharedPreferences
import speech.recognition.WakeMode

class VoiceSettings(val preferences: SharedPreferences) : VoiceSettingsStore {

    /**
     * Stored under the key "enableVoiceControl" with default false. The empty listener means a
     * change notifies nobody, and only this class can set it.
     */
    var enableVoiceControl by BooleanPrefDelegate(preferences, null, false) {}
        private set

    /**
     * A stored "HOLD" gives HOLD; a missing key, "WAKE_WORD" or any other string gives WAKE_WORD,
     * so an unknown value never fails.
     */
    override fun getWakeMode(): WakeMode {
        return when (preferences.getString("WAKE_EVENT", "WAKE_WORD")!!) {
            "HOLD" -> WakeMode.HOLD
            "WAKE_WORD" -> WakeMode.WAKE_WORD
            else -> WakeMode.WAKE_WORD
        }
    }

    /**
     * Returns null until a wake word has been saved.
     */
    override fun getWakeWord(): String? = preferences.getString("WAKE_WORD", null)

    /** Keeps [label] as the picked wake word (the assistant's sheet). */
    fun setWakeWord(label: String) = preferences.edit().putString("WAKE_WORD", label).apply()
}
