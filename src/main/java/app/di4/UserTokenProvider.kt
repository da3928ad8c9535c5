package app.di4

import app.state5.AsyncState
import io.RepositoryModule
import io.mimi.sdk.core.model.MimiUser
import io.mimi.sdk.core.securestore.Tokens

// Reads the current user (kind 0) or the current tokens from the auth session.
internal class UserTokenProvider(private val kind: Int, private val module: RepositoryModule) : () -> Any? {
    override operator fun invoke(): Any? = when (kind) {
        // Both reads take the flow's current state without suspending, so either can be null.
        0 -> (module.authSession().getUserFlow().state.value as AsyncState<*>).value as MimiUser?
        else -> module.authSession().tokensFlow.state.value as Tokens?
    }
}
