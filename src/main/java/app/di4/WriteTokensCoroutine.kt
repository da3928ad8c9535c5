package app.di4

import io.RepositoryModule
import io.mimi.sdk.core.securestore.Tokens

// Stores the given tokens through the auth session's token flow.
internal suspend fun writeTokensCoroutine(m: RepositoryModule, tokens: Tokens) {
    val flow = m.authSession().tokensFlow
    // Only the tokens are replaced; the current state's message is kept.
    flow.update("blockingWriteTokens") {
        DataHandler2(tokens, it.message)
    }
}
