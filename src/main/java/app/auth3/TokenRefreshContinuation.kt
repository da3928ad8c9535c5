package app.auth3

import androidx.room.b0_2
import app.auth4.AuthSession
import app.function.BiFunction

class TokenRefreshContinuation(private val owner: AppDependencies) {
    suspend operator fun invoke() {
        val invoker = owner.tokenSource
        val credentialProvider = invoker.primary as AuthSession
        val flowSource = credentialProvider.getUserFlow()
        // The second argument is derived by b0_2.t from the holder rather than cast from a slot.
        val flowEmitter = b0_2.t(invoker)
        flowSource.collectState(BiFunction(25, flowEmitter, invoker))
    }
}
