package delegate

import android.content.Context
import app.json.MoshiHolder
import com.squareup.moshi.Moshi
import io.mimi.sdk.core.securestore.SecureStore
import io.mimi.sdk.core.util.PersistentField
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.jvmErasure

/**
 * Property delegate that keeps a value as JSON in [store] under the name of the property's
 * [PersistentField.Key] annotation. Reads are cached; assigning null removes the entry.
 */
class PersistentFieldDelegate<T>(private val store: SecureStore, private val defaultValue: T? = null) {

    /** A field kept in the app's own preferences file of the hearing profile. */
    constructor(context: Context, defaultValue: T?) :
        this(SecureStore(context.getSharedPreferences(PROFILE_PREFERENCES, SecureStore.MODE)), defaultValue)

    private var cached: T? = null

    private fun keyOf(property: KProperty<*>): String =
        property.annotations.filterIsInstance<PersistentField.Key>().firstOrNull()?.name
            ?: throw IllegalStateException("${property.name} has no @Key")

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        if (cached == null) {
            val json = store.prefs.getString(keyOf(property), null)
            cached = json?.let { moshi.adapter<Any>(property.returnType.jvmErasure.java).fromJson(it) as T? } ?: defaultValue
        }
        return cached
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        cached = value
        val key = keyOf(property)
        val editor = store.prefs.edit()
        if (value == null) {
            editor.remove(key)
        } else {
            editor.putString(key, moshi.adapter<Any>(property.returnType.jvmErasure.java).toJson(value))
        }
        editor.apply()
    }

    private companion object {
        const val PROFILE_PREFERENCES = "io.mimi.sdk.profile.preferences"
        val moshi: Moshi = MoshiHolder.moshi
    }
}
