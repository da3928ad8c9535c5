package speech.module

import android.content.Context
import android.content.SharedPreferences
import app.settings.PreferencesApi
import app.settings.VoiceSettings

/** Binds the voice-control settings: their preferences file and the settings reader on top of it. */
class PreferencesModule(val kind: Int) {

    fun provideSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun providePreferencesApi(preferences: SharedPreferences): PreferencesApi = VoiceSettings(preferences)

    companion object {
        const val PREFERENCES_NAME = "speech_to_text_preferences"
    }
}
