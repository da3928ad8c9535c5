/*
 * Signs a user up, first creating and authenticating an anonymous user when the session has none,
 * then registering that anonymous user with the given name, email and password. The registered
 * user is reported with UserStateUpdate and returned. Any failure reports AuthFailureUpdate with
 * the best known user and rethrows.
 */
package app.auth3

import app.gesture.AuthFailureUpdate
import app.state5.AsyncState
import io.mimi.sdk.core.model.MimiAuthRoute
import io.mimi.sdk.core.model.MimiUser
import io.mimi.sdk.core.model.auth.AuthToken
import io.mimi.sdk.core.securestore.Tokens
import kotlin.jvm.internal.Ref

internal class SignUpContinuation(
    private val clients: AuthUsersBundle,
    private val signUp: MimiAuthRoute.SignUp,
) {
    suspend fun run(callback: (AuthUpdate) -> Unit): MimiUser {
        var phase = onUserAuthenticationStarted
        callback(phase)

        val existingUser = (clients.repository.getUserFlow().state.value as AsyncState<MimiUser?>).value
        val existingTokens = clients.repository.tokensFlow.state.value
        // Holds whichever user has been created so far, so the catch block can tell whether
        // anything exists yet.
        val user = Ref.ObjectRef<MimiUser?>()

        try {
            // 先补齐可用身份
            if (existingUser == null) {
                val anonymousUser = clients.usersApiClient.createAnonymousUser()
                val authToken: AuthToken = clients.authApiClient.authenticate(
                    anonymousUser.anonymousId,
                    "anonymous",
                )
                val tokens = Tokens.toTokens(authToken)
                // The anonymous user's tokens are stored before registration is attempted.
                var authyState = TokensLoadCoroutine(tokens, null).asTokenUpdate()
                clients.repository.tokensFlow.update(clients.logTag, authyState)
                user.element = anonymousUser
            }

            // An empty name is sent as null, so "" and a missing name behave the same.
            val registerName = signUp.name?.takeIf { it.isNotEmpty() }
            val registeredUser = clients.usersApiClient.registerAnonymousUser(
                registerName,
                signUp.email,
                signUp.password,
            )
            user.element = registeredUser
            callback(UserStateUpdate(registeredUser, 0))
            return user.element!!
        } catch (error: Exception) {
            // Tokens are only rolled back when no user was created
            if (user.element == null) {
                var expireUpdate = TokensExpireCoroutine(existingTokens as Tokens?, null).asTokenUpdate()
                clients.repository.tokensFlow.update(clients.logTag, expireUpdate)
            }
            // The reported user is the new anonymous user if one was made, otherwise the user from
            // before sign-up, which may be null.
            callback(AuthFailureUpdate(user.element ?: existingUser, error))
            throw error
        }
    }
}
