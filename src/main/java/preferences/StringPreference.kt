package preferences

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A String property kept in [sharedPreferences] under [key]; reads give [defaultValue] while
 * nothing is stored, writes are applied asynchronously.
 */
fun createStringPreference(
    sharedPreferences: SharedPreferences,
    defaultValue: String,
    key: String
): ReadWriteProperty<Any?, String> = object : ReadWriteProperty<Any?, String> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): String =
        sharedPreferences.getString(key, defaultValue) ?: defaultValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        sharedPreferences.edit().putString(key, value).apply()
    }
}
