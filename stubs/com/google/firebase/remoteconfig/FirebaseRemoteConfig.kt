// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served by any
// registry): the config of one namespace, holding the in-app defaults and the values that its
// fetch activates. The fetch reads the project's published values from remote_config.json in
// this folder (by path from the project dir, in place of the Remote Config backend): one object
// per namespace, each key's value as the console would publish it.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import java.io.File

class FirebaseRemoteConfig(private val namespace: String = "firebase") {

    private val defaults = HashMap<String, Any>()
    private val activated = HashMap<String, String>()

    /** Sets the in-app default values, replacing the earlier ones. */
    @Synchronized
    fun setDefaults(values: Map<String, Any>) {
        defaults.clear()
        defaults.putAll(values)
    }

    /**
     * Fetches the namespace's published values and activates them; the task's result tells whether
     * the active values changed. A missing file or namespace publishes nothing.
     */
    @Synchronized
    fun fetchAndActivate(): Task<Boolean> {
        val file = File(VALUES_PATH)
        val published = if (file.isFile) JSONObject(file.readText()).optJSONObject(namespace) else null
        val fetched = HashMap<String, String>()
        published?.keys()?.forEach { fetched[it] = published.get(it).toString() }
        val changed = fetched != activated
        activated.clear()
        activated.putAll(fetched)
        return Tasks.forResult(changed)
    }

    /** The value of [key]: its activated value, else its default, else the static (empty) value. */
    @Synchronized
    fun getValue(key: String): FirebaseRemoteConfigValue = DefaultValue(activated[key] ?: defaults[key]?.toString())

    private class DefaultValue(private val raw: String?) : FirebaseRemoteConfigValue {
        override fun asString(): String = raw ?: ""
        override fun asBoolean(): Boolean = raw?.lowercase() in setOf("1", "true", "t", "yes", "y", "on")
        override fun asLong(): Long = raw?.toLongOrNull() ?: 0L
        override fun asDouble(): Double = raw?.toDoubleOrNull() ?: 0.0
    }

    private companion object {
        const val VALUES_PATH = "stubs/com/google/firebase/remoteconfig/remote_config.json"
    }
}
