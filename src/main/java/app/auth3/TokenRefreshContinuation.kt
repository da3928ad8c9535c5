/*
 * Collects the token source's AuthSession user flow through a UserStateWatcher, aliased
 * BiFunction, built from the source and its log tag.
 */
package app.auth3

import app.LogTags
import app.auth4.AuthSession
import app.dispatch3.UserStateWatcher as BiFunction

class TokenRefreshContinuation(private val owner: AppDependencies) {
    suspend operator fun invoke() {
        val invoker = owner.tokenSource
        val credentialProvider = invoker.primary as AuthSession
        val flowSource = credentialProvider.getUserFlow()
        val flowEmitter = LogTags.of(invoker)
        flowSource.collectState(BiFunction(25, flowEmitter, invoker))
    }
}
