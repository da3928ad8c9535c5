package app.store2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import io.mimi.sdk.core.model.group.MimiGroup
import io.mimi.sdk.core.securestore.SecureStore
import com.squareup.moshi.Types

class GroupStore2(dataStore: SecureStore, moshi: Moshi) {
    private var value: List<MimiGroup>? = null
    private val store2: StoreProvider = StoreProvider(dataStore, 1)
    private val value2: List<MimiGroup>? = null
    /**
     * The store is resolved only on first access.
     */
    private val lazyStore: Lazy<SecureStore> = lazy { store2() }
    /**
     * Adapter for List<MimiGroup>, built once per instance, with no qualifier annotations.
     */
    private val adapter: JsonAdapter<List<MimiGroup>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MimiGroup::class.java),
            emptySet(),
            null
        )
}
