package app.flow8

import app.di.AppContainerHolder
import app.display.ActionSource
import app.display.DeepLinkRequest
import app.display.PositionDisplayView
import app.display.ShortcutAssignment
import kotlinx.coroutines.withContext
import shortcuts2.ShortcutsRepository

class ShortcutRemover(private val repository: ShortcutsRepository) {
    /**
     * Deletes the stored shortcut of the given assignment for the current device on the IO
     * dispatcher.
     */
    suspend fun deleteShortcut(shortcut: ShortcutAssignment) {
        val userId = AppContainerHolder.instance.getCurrentPlaybackState()
        withContext(repository.dispatchers.io) {
            when (shortcut) {
                is ActionSource -> repository.touchControlsDao.deleteActionByAction(shortcut.button.format(), userId)
                is PositionDisplayView -> repository.displayViewDao.deleteDisplayViewByPosition(shortcut.position, userId)
                is DeepLinkRequest -> repository.hotWordsDao.deleteActionByAction(shortcut.hotword.name, userId)
            }
        }
    }
}
