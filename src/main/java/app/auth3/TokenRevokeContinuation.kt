/*
 * Collects the session store's AuthSession user flow through a UserStateWatcher, aliased
 * MultiTypeHolder, built from the store and its log tag.
 */
package app.auth3

import app.LogTags
import app.auth4.AuthSession
import app.dispatch3.UserStateWatcher as MultiTypeHolder

class TokenRevokeContinuation(private val owner: AppDependencies) {
    suspend operator fun invoke() {
        val invoker = owner.sessionStore
        val serviceProvider = invoker.primary as AuthSession
        val profile = serviceProvider.getUserFlow()
        val emitter = LogTags.of(invoker)
        profile.collectState(MultiTypeHolder(25, emitter, invoker))
    }
}
