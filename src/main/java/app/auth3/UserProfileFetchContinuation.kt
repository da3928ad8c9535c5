/*
 * Collects the preferences holder's AuthSession user flow through a UserStateWatcher built from
 * the holder and its log tag.
 */
package app.auth3

import app.LogTags
import app.auth4.AuthSession
import app.dispatch3.UserStateWatcher as MultiTypeHolder

class UserProfileFetchContinuation(private val owner: AppDependencies) {
    suspend operator fun invoke() {
        val worker = owner.preferences
        val repo = worker.primary as AuthSession
        val userFlow = repo.getUserFlow()
        val sync = LogTags.of(worker)
        userFlow.collectState(MultiTypeHolder(26, sync, worker))
    }
}
