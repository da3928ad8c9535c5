/*
 * Property delegate that persists a list of MimiGroup as JSON in a secure store's prefs, keyed by
 * the name in the property's PersistentListField.Key annotation. Reads go through an in-memory
 * cache filled on first access. Writes update the cache, then store or remove the JSON string.
 */
package app.store2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import io.mimi.sdk.core.model.group.MimiGroup
import io.mimi.sdk.core.securestore.SecureStore
import com.squareup.moshi.Types
import io.mimi.sdk.core.util.PersistentListField
import kotlin.reflect.KProperty

class GroupStore2(dataStore: SecureStore, moshi: Moshi) {
    private var value: List<MimiGroup>? = null
    private val store2: StoreProvider = StoreProvider(dataStore, 1)
    private val value2: List<MimiGroup>? = null
    /**
     * The secure store is only fetched on the first read or write, not when the delegate is built.
     */
    private val lazyStore: Lazy<SecureStore> = lazy { store2() }
    private val adapter: JsonAdapter<List<MimiGroup>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MimiGroup::class.java),
            emptySet(),
            null
        )

    /**
     * Uses the first PersistentListField.Key on the property; a property without one makes every
     * read and write throw IllegalStateException.
     */
    private fun keyOf(property: KProperty<*>): String =
        property.annotations.filterIsInstance<PersistentListField.Key>().firstOrNull()?.name
            ?: throw IllegalStateException("${property.name} has no @Key")

    /** The saved list, read once from the store under the property's key; null when none. */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): List<MimiGroup>? {
        // A null cache means not yet loaded, so while the key is missing every read goes back to
        // the store.
        if (value == null) {
            value = lazyStore.value.prefs.getString(keyOf(property), null)?.let { adapter.fromJson(it) }
        }
        return value
    }

    /** Saves the list as JSON under the property's key; null removes it. */
    operator fun setValue(thisRef: Any?, property: KProperty<*>, newValue: List<MimiGroup>?) {
        // The cache is updated before the write, so a read right after sees the new list.
        value = newValue
        val editor = lazyStore.value.prefs.edit()
        if (newValue == null) editor.remove(keyOf(property)) else editor.putString(keyOf(property), adapter.toJson(newValue))
        editor.apply()
    }
}
