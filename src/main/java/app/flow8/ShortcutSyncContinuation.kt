package app.flow8

import app.di.AppContainerHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import shortcuts2.AssignmentLoader

class ShortcutSyncContinuation(
    val owner: ShortcutDispatcherHolder
) : suspend (CoroutineScope) -> Unit {
    /** The form the shortcuts experience's prepare builds it in (owner and an unused completion), to run it through withContext. */
    constructor(owner: ShortcutDispatcherHolder, completion: Continuation<*>?) : this(owner)

    /**
     * Loads assignments on the repository's IO dispatcher, not the owner's dispatcher field.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val userId = AppContainerHolder.instance.getCurrentPlaybackState()
        val repository = owner.repository
        withContext(repository.dispatchers.io) { AssignmentLoader(repository, userId).load() }
    }
}
