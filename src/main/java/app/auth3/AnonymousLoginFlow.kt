package app.auth3

import app.dispatch3.AuthBundle
import io.mimi.sdk.core.model.MimiUser

internal class AnonymousLoginFlow(
    private val dependencies: AuthBundle,
    private val anonymousId: String,
) {

    suspend operator fun invoke(): MimiUser {
        val newTokens = dependencies.authApiClient.authenticate(
            anonymousId,
            "anonymous",
        )
        // Stored before fetching the profile; if that fetch throws, the new tokens stay saved.
        dependencies.authSession.tokensFlow.update(
            dependencies.logTag,
            AuthTokenClearCoroutine(newTokens, null).asTokenUpdate(),
        )
        return dependencies.usersApiClient.getUserProfile()
    }

}
