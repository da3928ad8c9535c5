/*
 * Backs a Boolean Kotlin property with a SharedPreferences entry. Both delegates read the entry on
 * every get and write it on every set, keyed by the override when one is given and otherwise by
 * the property's own name, and both call a listener on each set.
 */
package app.settings

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * With a null keyOverride, a property named enableVoiceControl uses the key "enableVoiceControl",
 * so renaming the property switches to a new key and leaves the old value behind.
 */
class BooleanPrefDelegate(
    private val preferences: SharedPreferences,
    private val keyOverride: String?,
    private val defaultValue: Boolean,
    private val onChange: (Boolean) -> Unit,
) : ReadWriteProperty<Any?, Boolean> {

    /**
     * Reads the store on every access with no caching; a missing key yields defaultValue.
     */
    override fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): Boolean =
        preferences.getBoolean(keyOverride ?: property.name, defaultValue)

    override fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: Boolean
    ) {
        // onChange runs after putBoolean but before apply, so while it runs the preferences still
        // return the old value. It is called even when the new value equals the stored one.
        preferences
            .edit()
            .putBoolean(keyOverride ?: property.name, value)
            .also { onChange(value) }
            .apply()
    }
}

// Variant for a non-null owner; notifies the listener before the value is written.
class BooleanPrefProperty(
    private val preferences: SharedPreferences,
    private val keyOverride: String?,
    private val defaultValue: Boolean,
    private val onChange: (Boolean) -> Unit,
) : ReadWriteProperty<Any, Boolean> {

    override fun getValue(
        thisRef: Any,
        property: KProperty<*>
    ): Boolean =
        preferences.getBoolean(keyOverride ?: property.name, defaultValue)

    override fun setValue(
        thisRef: Any,
        property: KProperty<*>,
        value: Boolean
    ) {
        // apply runs only after onChange returns, so a listener that reads preferences sees the
        // previous value, and it fires even when nothing changes.
        preferences
            .edit()
            .putBoolean(keyOverride ?: property.name, value.also { onChange(it) })
            .apply()
    }
}
