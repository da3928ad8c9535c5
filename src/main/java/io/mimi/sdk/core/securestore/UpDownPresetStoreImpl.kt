/*
 * Implements UpDownPresetStore by keeping one nullable up/down preset DTO in the secure store,
 * through a field delegate under the UPDOWN_PRESETS key.
 */
package io.mimi.sdk.core.securestore

import androidx.annotation.Keep
import delegate.PersistentFieldDelegate as PersistentField
import io.mimi.sdk.core.internal.personalization.updownpreset.persistence.UpDownPresetPersistentDto

@Keep
internal class UpDownPresetStoreImpl(
    store: SecureStore
) : UpDownPresetStore {
    companion object {
        const val KEY_UPDOWN_PRESETS = "UPDOWN_PRESETS"
    }

    @io.mimi.sdk.core.util.PersistentField.Key(name = KEY_UPDOWN_PRESETS)
    override var upDownPresets: UpDownPresetPersistentDto? by PersistentField(store)

    /**
     * Assigning null through the delegate is the whole reset, since this store has no other state.
     */
    override fun clear() {
        upDownPresets = null
    }
}
