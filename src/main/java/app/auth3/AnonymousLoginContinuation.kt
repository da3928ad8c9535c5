/*
 * Signs in anonymously by creating an anonymous user, authenticating it, and saving the token
 * before returning the user.
 */
package app.auth3

import io.mimi.sdk.core.api.auth.AuthApiClient
import io.mimi.sdk.core.api.users.UsersApiClient
import io.mimi.sdk.core.model.MimiUser
import app.auth4.AuthSession
import app.auth3.AnonymousLoginSource as ComponentHolder

class AnonymousLoginContinuation(private val owner: ComponentHolder) {

    suspend operator fun invoke(): MimiUser {
        val usersApi = owner.tertiary as UsersApiClient
        val user = usersApi.createAnonymousUser()
        val anonymousId = user.anonymousId
        val api = owner.secondary as AuthApiClient
        val token = api.authenticate(anonymousId, "anonymous")
        val authRepo = owner.quaternary as AuthSession
        // Uses the holder's primary value cast to String; a ClassCastException results if it holds
        // another type.
        authRepo.tokensFlow.update(owner.primary as String, AuthTokenSaveCoroutine(token, null).asTokenUpdate())
        return user
    }
}
