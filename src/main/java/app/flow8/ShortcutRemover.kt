package app.flow8

import app.di.AppContainerHolder
import app.display.ShortcutActionId
import kotlinx.coroutines.withContext
import shortcuts2.ResetShortcuts
import shortcuts2.ShortcutsRepository

class ShortcutRemover(private val repository: ShortcutsRepository) {
    /**
     * Resets the stored shortcut for the current playback state on the IO dispatcher.
     */
    suspend fun deleteShortcut(shortcut: ShortcutActionId) {
        val userId = AppContainerHolder.instance.getCurrentPlaybackState()
        withContext(repository.dispatchers.io, ResetShortcuts(userId, shortcut, repository, null))
    }
}
