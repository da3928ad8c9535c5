/*
 * Implements BatteryOptimisationPreferences with one acknowledgement property, delegated to
 * createPreferenceStore over the given SharedPreferences and passed false.
 */
package app.experience.storage

import android.content.SharedPreferences
import app.preferences.BatteryOptimisationPreferences
import app.util5.createPreferenceStore

class BatteryOptimisationStore(sharedPreferences: SharedPreferences) : BatteryOptimisationPreferences {

    override var isBatteryOptimisationAcknowledged by createPreferenceStore(sharedPreferences, false)
}
