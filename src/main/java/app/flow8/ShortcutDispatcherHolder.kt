package app.flow8

import shortcuts2.ShortcutsRepository
import app.coroutines.CoroutineDispatchers

/**
 * Pairs a repository with dispatchers; ShortcutSyncContinuation reads only the repository.
 */
class ShortcutDispatcherHolder(
    val repository: ShortcutsRepository,
    val dispatcher: CoroutineDispatchers
)
