/*
 * Holds the token and user-profile state, each as a StateObservable seeded from the AuthStore
 * whose onUpdate hook writes each new value back to the store; the user flow is created on first
 * request and then shared.
 */
package app.auth4

import app.state5.AsyncState
import app.state5.StateObservable
import io.mimi.sdk.core.model.MimiUser
import io.mimi.sdk.core.securestore.Tokens
import io.mimi.sdk.core.securestore.AuthStore as a_2

class AuthSession constructor(val authStore: a_2) {

    val tokensFlow = StateObservable(
        initialState = authStore.tokens,
        tag = "userTokens"
    ).apply {
        onUpdate = { tokens ->
            authStore.tokens = tokens as Tokens?
        }
    }

    /**
     * lazy builds one instance on the first getUserFlow or stateFlow call, so the stored profile
     * is read then, not when the session is constructed.
     */
    val userFlowLazy = lazy {
        StateObservable(
            initialState = AsyncState(authStore.userProfile),
            tag = "mimiUser"
        ).apply {
            onUpdate = { state ->
                state as AsyncState<*>
                val mimiUser = state.value as MimiUser?
                authStore.userProfile = mimiUser
            }
        }
    }

    fun getUserFlow(): StateObservable {
        return userFlowLazy.value
    }

    /** The user's state flow under the name the secure-token load reads (the same as getUserFlow()). */
    val stateFlow: StateObservable
        get() = getUserFlow()

}
