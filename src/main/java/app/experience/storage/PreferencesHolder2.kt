/*
 * Holds a SharedPreferences instance and exposes it unchanged as a property.
 */
package app.experience.storage

import android.content.SharedPreferences

class PreferencesHolder2(val preferences: SharedPreferences)
