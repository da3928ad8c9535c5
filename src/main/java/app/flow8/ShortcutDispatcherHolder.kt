package app.flow8

import shortcuts2.ShortcutsRepository
import app.coroutines.CoroutineDispatchers
import app.injection.StoreDependencies

/**
 * Pairs a repository with dispatchers; ShortcutSyncContinuation reads only the repository.
 */
class ShortcutDispatcherHolder(
    val repository: ShortcutsRepository,
    val dispatcher: CoroutineDispatchers
) {
    /** The dispatchers the shortcuts experience's prepare runs the sync on (its IO dispatcher). */
    @JvmField
    val dependencies: StoreDependencies = StoreDependencies()
}
