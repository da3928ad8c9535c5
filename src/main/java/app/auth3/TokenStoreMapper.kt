package app.auth3

import io.mimi.sdk.core.model.auth.AuthToken
import io.mimi.sdk.core.securestore.Tokens

/**
 * A null current value gives the same result, since only token feeds the conversion.
 */
internal class TokenStoreMapper(
    val token: AuthToken,
    val kind: Int
) : Function1<Tokens?, Tokens> {

    /**
     * Replaces the stored tokens with ones built from [token]; the current value is ignored.
     */
    override fun invoke(tokens: Tokens?): Tokens =
        Tokens.toTokens(token)
}
