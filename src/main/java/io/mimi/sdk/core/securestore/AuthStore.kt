package io.mimi.sdk.core.securestore

import io.mimi.sdk.core.model.MimiUser

/** Keeps the signed-in user's tokens and profile on the device. */
interface AuthStore {
    /** The OAuth tokens; null when signed out. Assigning null removes them. */
    var tokens: Tokens?

    /** The last fetched user profile; null when none is stored. */
    var userProfile: MimiUser?

    /** Removes tokens and profile. */
    fun clear()
}
