/*
 * Logs a user in by email and password, reports progress through the callback and returns the
 * fetched profile. It reads the current user and tokens from the session repository, merges an
 * anonymous user into the account first, then authenticates, stores the new tokens and fetches the
 * profile. Each failure reports an update and rethrows. Once a merge has succeeded, later failures
 * push a token update and throw ForciblyLoggedOut in place of the original error.
 */
package app.auth3

import app.gesture.AuthFailureUpdate
import app.state5.AsyncState
import io.mimi.sdk.core.MimiCoreException
import io.mimi.sdk.core.model.MimiAuthRoute
import io.mimi.sdk.core.model.MimiUser
import io.mimi.sdk.core.model.auth.AuthToken
import io.mimi.sdk.core.securestore.Tokens

internal class LoginContinuation(
    private val clients: AuthClients,
    private val login: MimiAuthRoute.Login,
) {
    suspend fun run(callback: (AuthUpdate) -> Unit): MimiUser {
        callback(onUserAuthenticationStarted)

        // These snapshots are taken before any network call, and existingTokens is what a failed
        // profile fetch puts back.
        val existingUser = (clients.repository.getUserFlow().state.value as AsyncState<MimiUser?>).value
        val existingTokens = clients.repository.tokensFlow.state.value

        // An anonymous session is merged into the account before logging in
        var anonymousMerged = false
        // Only a user flagged anonymous is merged, so a null or registered user goes straight to
        // authentication.
        if (existingUser?.anonymous == true) {
            try {
                clients.usersApiClient.mergeAnonymousUser(login.email, login.password)
                anonymousMerged = true
            } catch (error: Exception) {
                callback(AuthFailureUpdate(existingUser, error))
                throw error
            }
        }

        var lastError: Exception
        try {
            val authResult: AuthToken =
                clients.authApiClient.authenticate(login.email, login.password)
            val tokens = Tokens.toTokens(authResult)
            clients.repository.tokensFlow.update(clients.tag, TokensLoadCoroutine(tokens, null).asTokenUpdate())
        } catch (error: Exception) {
            lastError = error
            // After a merge the earlier state is not restored, and the flow ends in a forced
            // logout that wraps the error.
            if (anonymousMerged) {
                clients.repository.tokensFlow.update(clients.tag, DefaultStateCoroutine(2, null).asTokenUpdate())
                val loggedOut = MimiCoreException.ForciblyLoggedOut(true, lastError)
                callback(LoggedOutStateUpdater(loggedOut))
                throw loggedOut
            }
            callback(AuthFailureUpdate(existingUser, lastError))
            throw lastError
        }

        try {
            val user = clients.usersApiClient.getUserProfile()
            callback(UserStateUpdate(user, 1))
            return user
        } catch (error: Exception) {
            lastError = error
            if (anonymousMerged) {
                clients.repository.tokensFlow.update(clients.tag, ErrorStateCoroutine(2, null).asTokenUpdate())
                val loggedOut = MimiCoreException.ForciblyLoggedOut(true, lastError)
                callback(LoggedOutStateReducer(loggedOut))
                throw loggedOut
            }
            // Without a merge, the tokens stored after authentication are replaced by an update
            // built from the snapshot taken before login.
            clients.repository.tokensFlow.update(clients.tag, TokensClearCoroutine(existingTokens as Tokens?, null).asTokenUpdate())
            callback(AuthFailureUpdate(existingUser, lastError))
            throw lastError
        }
    }
}
