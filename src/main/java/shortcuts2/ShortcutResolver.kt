package shortcuts2

import app.display.ActionSource
import app.display.DeepLinkRequest
import app.display.PositionDisplayView
import app.display.ShortcutAssignment
import control.ControlAction

// Removes an assigned shortcut from the store that holds its kind.
class ShortcutResolver(
    private val shortcutId: String,
    private val request: ShortcutAssignment,
    private val repository: ShortcutsRepository
) {

    // An action source is reset on the device before its entry is deleted.
    suspend fun resolve() {
        // Display views are deleted by position, deep links by action and action sources by
        // formatted id, each scoped to shortcutId.
        when (request) {
            is PositionDisplayView -> repository.displayViewDao.deleteDisplayViewByPosition(
                request.position,
                shortcutId
            )

            is DeepLinkRequest -> repository.hotWordsDao.deleteActionByAction(
                request.deepLink.action,
                shortcutId
            )

            is ActionSource -> {
                // If this command throws, the stored entry below is never deleted.
                repository.sendButtonCommand(
                    request,
                    ControlAction.MEDIA_NONE
                )
                repository.touchControlsDao.deleteActionByAction(request.id.formatVersion(), shortcutId)
            }
        }
    }
}
