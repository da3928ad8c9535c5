/*
 * Passes one shortcut assignment to ShortcutResolver.resolve on the repository's IO dispatcher,
 * with the value returned by getCurrentPlaybackState, and suspends until it finishes.
 */
package app.flow8

import app.di.AppContainerHolder
import app.display.ShortcutAssignment
import kotlinx.coroutines.withContext
import shortcuts2.ShortcutResolver
import shortcuts2.ShortcutsRepository

class ShortcutRemover(private val repository: ShortcutsRepository) {
    suspend fun deleteShortcut(shortcut: ShortcutAssignment) {
        val userId = AppContainerHolder.instance.getCurrentPlaybackState()
        withContext(repository.dispatchers.io) { ShortcutResolver(userId, shortcut, repository).resolve() }
    }
}
