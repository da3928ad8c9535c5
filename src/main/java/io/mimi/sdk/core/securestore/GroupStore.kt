/*
 * Keeps the groups and the active group in the secure store. Each property reads and writes
 * through a delegate bound to the store, and its Key annotation names the storage entry. clear()
 * resets both properties.
 */
package io.mimi.sdk.core.securestore

import androidx.annotation.Keep
import app.store2.GroupStore2
import delegate.PersistentFieldDelegate as PersistentField
import com.squareup.moshi.Moshi
import io.mimi.sdk.core.model.group.MimiGroup
import io.mimi.sdk.core.util.PersistentListField

@Keep
internal class GroupStore(
    store: SecureStore,
    moshi: Moshi,
) {
    companion object {
        const val KEY_GROUPS = "GROUPS"
        const val KEY_ACTIVE_GROUP = "ACTIVE_GROUP"
    }

    /**
     * Unlike the single-group field below, this list delegate also receives the Moshi instance.
     */
    @PersistentListField.Key(name = KEY_GROUPS)
    internal var groups: List<MimiGroup>? by GroupStore2(store, moshi)

    @io.mimi.sdk.core.util.PersistentField.Key(name = KEY_ACTIVE_GROUP)
    internal var activeGroup: MimiGroup? by PersistentField(store)

    /**
     * Clears by assigning null to each delegated property; what storage does with null is left to
     * the delegates.
     */
    internal fun clear() {
        groups = null
        activeGroup = null
    }
}
