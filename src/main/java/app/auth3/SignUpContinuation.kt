package app.auth3

import io.mimi.sdk.core.model.MimiAuthRoute
import io.mimi.sdk.core.model.MimiUser
import io.mimi.sdk.core.model.auth.AuthToken
import io.mimi.sdk.core.securestore.Tokens
import kotlin.jvm.internal.Ref

class SignUpContinuation(
    private val clients: AuthUsersBundle,
    private val signUp: MimiAuthRoute.SignUp,
) {
    suspend fun run(callback: (AuthUpdate) -> Unit): MimiUser {
        var phase = DataHandler2.signUpStarted
        callback(phase)

        // Snapshots taken before any change; existingTokens is what a failed sign-up restores.
        val existingUser = clients.repository.getUserFlow().state.value.value
        val existingTokens = clients.repository.tokensFlow.state.value
        val user = Ref.ObjectRef<MimiUser?>()

        try {
            // 先补齐可用身份
            if (existingUser == null) {
                val anonymousUser = clients.usersClient.createAnonymousUser()
                val authToken: AuthToken = clients.authClient.authenticate(
                    anonymousUser.anonymousId,
                    "anonymous",
                )
                val tokens = Tokens.a(authToken)
                var authyState = SignUpTokensLoadCoroutine(tokens)
                clients.repository.tokensFlow.update(clients.logTag, authyState)
                // Setting this means a later registration failure keeps the new anonymous tokens
                // instead of rolling back.
                user.element = anonymousUser
            }

            // An empty name is sent as null.
            val registerName = signUp.name?.takeIf { it.isNotEmpty() }
            val registeredUser = clients.usersClient.registerAnonymousUser(
                registerName,
                signUp.email,
                signUp.password,
            )
            user.element = registeredUser
            callback(RegisteredUserUpdater(user, 5))
            // Non-null: assigned just above.
            return user.element!!
        } catch (error: Exception) {
            // Tokens are only rolled back when no user was created
            if (user.element == null) {
                var expireUpdate = TokensExpireCoroutine(existingTokens)
                clients.repository.tokensFlow.update(clients.logTag, expireUpdate)
            }
            // The callback gets the prior user and any user created here; the error is then
            // rethrown.
            callback(DispatchLambda(user, existingUser, error, 2))
            throw error
        }
    }
}
