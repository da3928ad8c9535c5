package app.flow8

import app.di.AppContainerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import shortcuts2.AssignmentLoader

class ShortcutSyncContinuation(
    val owner: ShortcutDispatcherHolder
) {
    /**
     * Loads assignments on the repository's IO dispatcher, not the owner's dispatcher field.
     */
    suspend fun invoke(scope: CoroutineScope) {
        val userId = AppContainerHolder.instance.getCurrentPlaybackState()
        val repository = owner.repository
        withContext(repository.dispatchers.io) { AssignmentLoader(repository, userId).load() }
    }
}
