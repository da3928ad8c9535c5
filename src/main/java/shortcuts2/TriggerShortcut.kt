/*
 * Sends a button command for an action-source shortcut, then records the trigger as a touch
 * control entity for the device. The command comes from the first action, across all in-memory
 * connections, whose shortcutActionId equals the shortcut id. Without such a command, the optional
 * command controller chooses between SHORTCUT_TRIGGER and MEDIA_NONE.
 */
package shortcuts2

import control.CommandController
import control.ControlAction
import app.coroutines.converters.gestureToDbValue
import app.coroutines.converters.sideToDbValue
import app.di12.AppContainer
import app.display.ActionSource
import com.rentenia.feature.shortcuts.data.db.AssignedShortcutEntity

internal class TriggerShortcut(
    private val repository: ShortcutsRepository,
    private val trigger: ActionSource,
    private val deviceId: String,
    private val shortcutId: String,
    private val label: String,
) {

    suspend operator fun invoke() {

        // Connections whose second element is null add no items; if several actions share the id,
        // find keeps the first one.
        val shortcutModel =
            (repository.inMemoryShortcutsDataSource.connections.value.flatMap { it.second?.items.orEmpty() }
                .flatMap { it.actions }.find { it.shortcutActionId == shortcutId })

        val command = shortcutModel?.actionButtonCommand

        // If the controller is not registered, no command is sent, but the entity below is still
        // inserted.
        if (command != null) {
            repository.sendButtonCommand(
                eventSource = trigger,
                command = command
            )
        } else {
            // without a known command, ask the optional command controller whether the trigger is handled
            (AppContainer.get().services[CommandController::class.java] as? CommandController)
                ?.let { control ->
                    if (control.performAction(ControlAction.SHORTCUT_TRIGGER)) {
                        repository.sendButtonCommand(
                            eventSource = trigger,
                            command = ControlAction.SHORTCUT_TRIGGER
                        )
                    } else {
                        repository.sendButtonCommand(
                            eventSource = trigger,
                            command = ControlAction.MEDIA_NONE
                        )
                    }
                }
        }

        // Gesture and side are converted to their database values; this insert runs whichever
        // command path was taken.
        repository.touchControlsDao.insertTouchControlEntityInDb(
            AssignedShortcutEntity.TouchControlEntity(
                gestureToDbValue(trigger.gesture),
                sideToDbValue(trigger.side),
                deviceId,
                shortcutId,
                label
            )
        )
    }
}
