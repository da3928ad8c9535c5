package delegate

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.mimi.sdk.core.securestore.SecureStore
import io.mimi.sdk.core.util.PersistentField
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.jvmErasure

/**
 * Property delegate that keeps a value as JSON in [store] under the name of the property's
 * [PersistentField.Key] annotation. Reads are cached; assigning null removes the entry.
 */
class PersistentFieldDelegate<T>(private val store: SecureStore, private val defaultValue: T? = null) {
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
        val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    }
}
