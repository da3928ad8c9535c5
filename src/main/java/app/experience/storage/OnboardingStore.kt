/*
 * Stores the privacy confirmation flag and the selected Region2, saved by its enum name, in
 * SharedPreferences.
 */
package app.experience.storage

import android.content.SharedPreferences
import app.analytics4.Region2
import app.preferences.OnboardingPreferences
import app.util5.createPreferenceStore

internal class OnboardingStore(private val sharedPreferences: SharedPreferences) : OnboardingPreferences {

    override var isPrivacyConfirmed by createPreferenceStore(sharedPreferences, false)

    override fun getSelectedRegion(): Region2? {
        val pref = sharedPreferences.getString("selectedRegion", null) ?: return null
        // valueOf throws IllegalArgumentException if the stored name matches no Region2 constant.
        return Region2.valueOf(pref)
    }

    override fun setSelectedRegion(app: Region2?) {
        // Passing null removes the key, so getSelectedRegion then returns null.
        sharedPreferences.edit().putString("selectedRegion", app?.name).apply()
    }
}
