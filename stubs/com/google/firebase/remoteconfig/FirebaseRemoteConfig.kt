// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served by any
// registry): a config that holds only the in-app defaults; nothing is fetched.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfig {

    private val defaults = HashMap<String, Any>()

    /** Sets the in-app default values, replacing the earlier ones. */
    @Synchronized
    fun setDefaults(values: Map<String, Any>) {
        defaults.clear()
        defaults.putAll(values)
    }

    /** The value of [key]: its default, or the static (empty) value when none was set. */
    @Synchronized
    fun getValue(key: String): FirebaseRemoteConfigValue = DefaultValue(defaults[key]?.toString())

    private class DefaultValue(private val raw: String?) : FirebaseRemoteConfigValue {
        override fun asString(): String = raw ?: ""
        override fun asBoolean(): Boolean = raw?.lowercase() in setOf("1", "true", "t", "yes", "y", "on")
        override fun asLong(): Long = raw?.toLongOrNull() ?: 0L
        override fun asDouble(): Double = raw?.toDoubleOrNull() ?: 0.0
    }
}
