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
}
