package app.di4

import io.RepositoryModule
import io.mimi.sdk.core.securestore.Tokens

// Stores the given tokens through the auth session's token flow.
internal suspend fun writeTokensCoroutine(m: RepositoryModule, tokens: Tokens) {
    val flow = m.authSession().tokensFlow
    // The flow's state is the stored tokens (AuthSession writes each update to its auth store).
    flow.update("blockingWriteTokens") {
        it { tokens }
    }
}
