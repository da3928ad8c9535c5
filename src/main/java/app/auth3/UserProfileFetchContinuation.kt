package app.auth3

import androidx.room.b0_2
import app.auth4.AuthSession
import app.dispatch3.MultiTypeHolder

class UserProfileFetchContinuation(private val owner: AppDependencies) {
    suspend operator fun invoke() {
        val worker = owner.preferences
        // primary must hold an AuthSession, or the cast fails with ClassCastException.
        val repo = worker.primary as AuthSession
        val userFlow = repo.getUserFlow()
        val sync = b0_2.t(worker)
        userFlow.collectState(MultiTypeHolder(26, sync, worker))
    }
}
