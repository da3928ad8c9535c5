/*
 * Collects the network client's AuthSession stateFlow, not its user flow, through a TaggedDelegate
 * built from the client, its log tag and false.
 */
package app.auth3

import app.LogTags
import app.dispatch3.TaggedDelegate as HandlerManager
import app.auth4.AuthSession as SessionProvider

class SecureTokenLoadContinuation(private val owner: AppDependencies) {
    suspend operator fun invoke() {
        val runtime = owner.networkClient
        val authService = runtime.primary as SessionProvider
        val userFlow = authService.stateFlow
        val token = LogTags.of(runtime)
        userFlow.collectState(HandlerManager(25, token, runtime, false))
    }
}
