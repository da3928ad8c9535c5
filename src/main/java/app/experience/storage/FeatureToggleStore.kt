package app.experience.storage

import android.content.SharedPreferences
import app.preferences.FeatureTogglePreferences
import app.util5.createPreferenceStore

internal class FeatureToggleStore(sharedPreferences: SharedPreferences) : FeatureTogglePreferences {

    /**
     * Unlike the other flags here, this defaults to true, so the feature stays on until false is
     * stored.
     */
    override var isEnabled by createPreferenceStore(sharedPreferences, true)

    /** The voice-control auto-start switch: the flag above, as the app kit start-up reads it. */
    var autoStartVoiceControl: Boolean
        get() = isEnabled
        set(value) {
            isEnabled = value
        }
}
