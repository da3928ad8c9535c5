package app.experience.storage

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Int preference property kept under [key], or under the property name when [key] is null;
 * [onChange] sees each written value before it is applied.
 */
class IntPreferenceDelegate(
    private val preferences: SharedPreferences,
    private val key: String?,
    private val defaultValue: Int,
    private val onChange: (Int) -> Any?,
) : ReadWriteProperty<Any?, Int> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Int =
        preferences.getInt(key ?: property.name, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        val editor = preferences.edit().putInt(key ?: property.name, value)
        onChange(value)
        editor.apply()
    }
}
