package app.di4

import io.mimi.sdk.core.securestore.Tokens

// Ignores the given tokens and always returns the captured ones.
internal class ConstantTokenSupplier(private val kind: Int, private val tokens: Tokens) : (Any?) -> Any? {

    /** The argument order of the token-store coroutines (app.auth3.Tokens*Coroutine). */
    constructor(tokens: Tokens, kind: Int) : this(kind, tokens)

    /**
     * Both kinds behave the same.
     */
    override operator fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // A non-Tokens argument throws here even though it is ignored.
            p1 as Tokens?
            this.tokens
        }
        else -> {
            p1 as Tokens?
            this.tokens
        }
    }
}
