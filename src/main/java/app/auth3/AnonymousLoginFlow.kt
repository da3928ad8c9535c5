/*
 * Logs in anonymously: authenticates the anonymous id with the auth API, writes the returned
 * tokens into the session, then fetches the user's profile, which becomes the result.
 */
package app.auth3

import app.dispatch3.AuthBundle
import io.mimi.sdk.core.model.MimiUser

internal class AnonymousLoginFlow(
    private val dependencies: AuthBundle,
    private val anonymousId: String,
) {
    /** With the caller's continuation, which the flow does not use (ViewModelFactoryProvider kind 0). */
    constructor(dependencies: AuthBundle, anonymousId: String, completion: kotlin.coroutines.Continuation<*>?) : this(dependencies, anonymousId)


    suspend operator fun invoke(): MimiUser {
        // If authentication throws, the session is not touched and the exception reaches the
        // caller.
        val newTokens = dependencies.authApiClient.authenticate(
            anonymousId,
            "anonymous",
        )
        dependencies.authSession.tokensFlow.update(
            dependencies.logTag,
            AuthTokenClearCoroutine(newTokens, null).asTokenUpdate(),
        )
        // The profile is requested only after the session has received the new tokens.
        return dependencies.usersApiClient.getUserProfile()
    }

}
