/*
 * Collects the scheduler's AuthSession user flow, from its secondary slot, through a
 * UserStateWatcher built with its primary String.
 */
package app.auth3

import app.auth4.AuthSession
import app.dispatch3.UserStateWatcher as BiFunction

class SessionResetContinuation(private val owner: AppDependencies) {
    suspend operator fun invoke() {
        val sub = owner.scheduler
        val repo = sub.secondary as AuthSession
        repo.getUserFlow().collectState(BiFunction(24, sub.primary as String, sub))
    }
}
