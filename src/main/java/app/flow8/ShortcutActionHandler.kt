package app.flow8

import app.di.AppContainerHolder
import app.shortcut.DisplayViewType
import app.shortcut.HotWordsType
import app.shortcut.ShortcutButton
import app.shortcut.ShortcutType
import kotlinx.coroutines.withContext
import shortcuts2.DeleteButtonShortcuts
import shortcuts2.DeleteDisplayViewShortcuts
import shortcuts2.DeleteHotWordsShortcuts
import shortcuts2.ShortcutsRepository

class ShortcutActionHandler(private val repository: ShortcutsRepository) {
    /**
     * Each shortcut kind deletes its stored shortcuts on the IO dispatcher; any other type does
     * nothing.
     */
    suspend fun handleAction(shortcut: ShortcutType) {
        val userId = AppContainerHolder.instance.getCurrentPlaybackState()
        // ShortcutButton is matched by type, while the other two kinds are compared by equality.
        if (shortcut is ShortcutButton) {
            withContext(repository.dispatchers.io, DeleteButtonShortcuts(repository, userId, null))
        } else if (shortcut == DisplayViewType) {
            withContext(repository.dispatchers.io, DeleteDisplayViewShortcuts(repository, userId, null))
        } else if (shortcut == HotWordsType) {
            withContext(repository.dispatchers.io, DeleteHotWordsShortcuts(repository, userId, null))
        }
    }
}
