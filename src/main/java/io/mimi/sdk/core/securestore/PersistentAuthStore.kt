/*
 * Implements AuthStore by keeping tokens and the user profile in the secure store. Each property
 * goes through a field delegate keyed by its annotation, and clear() sets both back to null.
 */
package io.mimi.sdk.core.securestore

import androidx.annotation.Keep
import delegate.PersistentFieldDelegate as PersistentField
import io.mimi.sdk.core.model.MimiUser

@Keep
internal class PersistentAuthStore(
    store: SecureStore
) : AuthStore {
    companion object {
        const val KEY_TOKENS = "TOKENS"
        const val KEY_PROFILE = "PROFILE"
    }

    @io.mimi.sdk.core.util.PersistentField.Key(name = KEY_TOKENS)
    override var tokens: Tokens? by PersistentField(store)

    @io.mimi.sdk.core.util.PersistentField.Key(name = KEY_PROFILE)
    override var userProfile: MimiUser? by PersistentField(store)

    /**
     * Nulls both fields in one call, so tokens and profile are reset together.
     */
    override fun clear() {
        tokens = null
        userProfile = null
    }
}
