/*
 * Acts as a property delegate that reads and writes a string in SharedPreferences, naming the
 * entry by key or, when key is null, by the property's name. Kind 0 allows null on read; other
 * kinds require a value.
 */
package app.core3

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty as PropertyDelegate
import kotlin.reflect.KProperty as FragmentInfo

// Stores a string preference under key, or under the property name when key is null.
class PreferenceProperty(
    @JvmField val preferences: SharedPreferences,
    @JvmField val key: String?,
    @JvmField val defaultValue: String?,
    @JvmField val transform: (String?) -> Any?,
    @JvmField val kind: Int
) : PropertyDelegate<Any?, Any?> {

    override fun getValue(thisRef: Any?, kProperty: FragmentInfo<*>): Any? {
        return when (kind) {
            0 -> {
                preferences.getString(key ?: kProperty.name, defaultValue)
            }
            else -> {
                // !! throws NullPointerException when the entry is absent and defaultValue is
                // null.
                preferences.getString(key ?: kProperty.name, defaultValue)!!
            }
        }
    }

    override fun setValue(thisRef: Any?, kProperty: FragmentInfo<*>, value: Any?) {
        // transform gets the new value but its result is discarded. Kind 0 calls it before
        // putString, and other kinds call it after putString and before apply, which does not wait
        // for the disk write.
        when (kind) {
            0 -> {
                val editor = preferences.edit()
                val name = key ?: kProperty.name
                val newValue = value as String?
                transform(newValue)
                editor.putString(name, newValue).apply()
            }
            else -> {
                val editor = preferences.edit()
                val name = key ?: kProperty.name
                val newValue = value as String?
                val updatedEditor = editor.putString(name, newValue)
                transform(newValue)
                updatedEditor.apply()
            }
        }
    }
}
