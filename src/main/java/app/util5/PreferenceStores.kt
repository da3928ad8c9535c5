package app.util5

import android.content.SharedPreferences
import app.settings.BooleanPrefDelegate
import kotlin.properties.ReadWriteProperty

/**
 * A Boolean property kept in [sharedPreferences] under the property's name; it reads
 * [defaultValue] while nothing is stored.
 */
fun createPreferenceStore(
    sharedPreferences: SharedPreferences,
    defaultValue: Boolean,
): ReadWriteProperty<Any?, Boolean> = BooleanPrefDelegate(sharedPreferences, null, defaultValue) {}
