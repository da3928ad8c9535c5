/*
 * Persists one property value as JSON in secure prefs and caches it after the first read. Writes
 * replace the cache first, then store the JSON, or remove the key for null.
 */
package app.store2

import android.content.Context
import io.mimi.sdk.core.securestore.SecureStore
import io.mimi.sdk.core.util.PersistentField.Key
import androidx.core.content.edit
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.jvmErasure

/**
 * Property delegate that keeps its value as JSON in a secure store, under the name of the
 * property's [Key] annotation, and caches it once read.
 */
class PersistentField(
    private val storeProvider: () -> SecureStore,
    private val defaultValue: Any?
) {
    /**
     * Null means not yet read, so with a null default and no stored key every read returns to the
     * store.
     */
    private var field: Any? = null
    private val store2: Lazy<SecureStore> = lazy { storeProvider() }

    /**
     * The store is used as given, with no default value.
     */
    constructor(dataStore: SecureStore) : this(StoreProvider(dataStore, 0), null)

    /**
     * The prefs file is opened only on first access, through the lazy store.
     */
    constructor(ctx: Context, defaultValue: Any?) : this(
        { SecureStore(ctx.getSharedPreferences("io.mimi.sdk.profile.preferences", SecureStore.MODE)) }, defaultValue)

    operator fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): Any? {
        if (field == null) {
            val store = store2.value
            // The Key must be the property's first annotation; any other first annotation, or
            // none, makes this cast throw.
            val key = (property.annotations.firstOrNull() as Key).name
            val left = store.prefs.getString(key, null)
            field = left?.let {
                // The adapter is looked up for the erased class of the declared type, so any type
                // arguments are not used.
                moshi.adapter<Any?>(property.returnType.jvmErasure.java)
                    .fromJson(it)
            } ?: defaultValue
        }
        return field
    }

    operator fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: Any?
    ) {
        field = value
        val assignString2 =
            (property.annotations.firstOrNull() as Key).name
        if (value != null) {
            val store = store2.value
            val json = moshi.adapter<Any?>(property.returnType.jvmErasure.java)
                .toJson(field)
            store.prefs.edit { putString(assignString2, json) }
        } else {
            // Removing the key means the next fresh read falls back to defaultValue.
            store2.value.prefs.edit { remove(assignString2) }
        }
    }

    private companion object {
        /**
         * One Moshi instance, shared by all delegates, with KotlinJsonAdapterFactory so Kotlin
         * classes can be read by reflection.
         */
        val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    }
}
