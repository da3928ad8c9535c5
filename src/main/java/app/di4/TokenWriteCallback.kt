package app.di4

import io.RepositoryModule
import io.mimi.sdk.core.securestore.Tokens
import kotlinx.coroutines.runBlocking

// Kind 0 writes the tokens and blocks until done; otherwise the matrix is mapped to screen
// coordinates when the layout coordinates are attached.
internal class TokenWriteCallback(private val kind: Int, private val receiver: Any) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val tokens = p1 as Tokens
            // runBlocking holds the calling thread until the write finishes, so tokens are stored
            // when this returns.
            runBlocking { writeTokensCoroutine(receiver as RepositoryModule, tokens) }
            Unit
        }
        else -> {
            val tvVal = (p1 as y0.D_2).a
            // Nothing is done while the lazy value is null or g() returns false.
            val engine = (this.receiver as X.o_2).t.value as N0.v_2?
            if (engine != null && engine.g()) engine.z(tvVal)
            Unit
        }
    }
}
