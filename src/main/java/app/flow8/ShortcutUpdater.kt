/*
 * Saves a shortcut assignment under the given action id by invoking SaveAssignedShortcut on the
 * repository's IO dispatcher.
 */
package app.flow8

import app.di.AppContainerHolder
import app.display.ShortcutActionId
import app.display.ShortcutAssignment
import kotlinx.coroutines.withContext
import shortcuts2.SaveAssignedShortcut
import shortcuts2.ShortcutsRepository

class ShortcutUpdater(private val repository: ShortcutsRepository) {
    suspend fun updateShortcut(mode: ShortcutActionId, shortcut: ShortcutAssignment) {
        // Read on the caller's dispatcher, before the switch to IO.
        val playbackState = AppContainerHolder.instance.getCurrentPlaybackState()
        withContext(repository.dispatchers.io) {
            SaveAssignedShortcut(shortcut, repository, mode, playbackState)()
        }
    }
}
