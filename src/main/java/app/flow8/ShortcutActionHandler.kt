/*
 * Runs the reset or delete operation that fits a shortcut category on the repository's IO
 * dispatcher and suspends until it returns.
 */
package app.flow8

import app.di.AppContainerHolder
import app.shortcut.ActionButton
import app.shortcut.ShortcutCategory
import kotlinx.coroutines.withContext
import shortcuts2.DeleteDisplayViewShortcuts
import shortcuts2.DeleteHotWordsShortcuts
import shortcuts2.ResetShortcuts
import shortcuts2.ShortcutsRepository

class ShortcutActionHandler(private val repository: ShortcutsRepository) {
    suspend fun handleAction(shortcut: ShortcutCategory) {
        // Read once on the calling dispatcher and passed unchanged to whichever operation runs.
        val userId = AppContainerHolder.instance.getCurrentPlaybackState()
        // ActionButton is matched by type, while the other two kinds are compared by equality.
        if (shortcut is ActionButton) {
            withContext(repository.dispatchers.io) { ResetShortcuts(repository, userId)() }
        } else if (shortcut == ShortcutCategory.DisplayView) {
            withContext(repository.dispatchers.io) { DeleteDisplayViewShortcuts(repository, userId)() }
        } else if (shortcut == ShortcutCategory.HotWords) {
            // Any other category matches no branch, so the call returns without touching the
            // repository.
            withContext(repository.dispatchers.io) { DeleteHotWordsShortcuts(repository, userId)() }
        }
    }
}
