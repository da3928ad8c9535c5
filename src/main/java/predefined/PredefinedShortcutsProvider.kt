package predefined

import app.di12.AppContainer
import app.logging.Logger2
import app.shortcut.ResourceId
import app.shortcut.ShortcutActionConfig
import app.shortcut.ShortcutActionModel
import app.shortcut.ShortcutCallback
import app.shortcut.ActionButton
import app.shortcut.ShortcutType
import app.shortcut.ShortcutProvider
import app.shortcut.StringTitle
import control.CommandController
import control.ControlAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The shortcuts the app offers without any feature behind them: the headset's own touch
 * commands. ShortcutsRepository.trigger puts them before the feature providers, so their id wins.
 *
 * The device map handed in is the headset's available commands per destination (what
 * DeviceRepository.getDeviceMap reads from the controller); every command the headset offers
 * somewhere becomes one action of the single predefined provider. With no device (empty map)
 * nothing is offered.
 */
class PredefinedShortcutsProvider {

    fun getPredefinedShortcutsProvider(hotWords: Map<*, *>): List<Pair<String, ShortcutProvider>> {
        val commands = hotWords.values
            .flatMap { (it as? Iterable<*>)?.toList() ?: listOf(it) }
            .filterIsInstance<ControlAction>()
            .filter { it !in EXCLUDED }
            .distinct()
        if (commands.isEmpty()) return emptyList()
        return listOf(PREDEFINED_ID to DeviceCommandShortcuts(commands))
    }

    /** The same providers, made from a button map's commands per destination (AssignmentLoader's device-map buttons). */
    fun mapFunctions(functions: Map<*, *>): List<Pair<String, ShortcutProvider>> = getPredefinedShortcutsProvider(hotWords = functions)

    /** One action per headset command; running an action sends the command to the headset. */
    private class DeviceCommandShortcuts(commands: List<ControlAction>) : ShortcutProvider {

        override val featureShortcutId: String = PREDEFINED_ID

        override val config = ShortcutActionConfig(
            icon = ResourceId(android.R.drawable.ic_media_play, null, null, null),
            title = StringTitle("Headset"),
        )

        override val shortcutActions: List<ShortcutActionModel> = commands.mapIndexed { index, command ->
            ShortcutActionModel(
                shortcutActionId = command.name,
                config = ShortcutActionConfig(
                    icon = ResourceId(android.R.drawable.ic_media_play, null, null, null),
                    title = StringTitle(command.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }),
                ),
                // A headset command goes on the headset's buttons, by its kind as the repository files it (call or general).
                categories = listOf(ActionButton(if (command.isTelephonyCommand()) ShortcutType.CALL else ShortcutType.GENERAL)),
                smartChargerCaseImageIndex = 0,
                actionButtonCommand = command,
                order = index,
            )
        }

        override fun triggerShortcutAction(shortcutId: String, callback: ShortcutCallback) {
            val command = shortcutActions.firstOrNull { it.shortcutActionId == shortcutId }?.actionButtonCommand
            if (command == null) {
                Logger2.instance.e("Shortcuts | predefined action not found: $shortcutId")
                return
            }
            scope.launch {
                val controller = AppContainer.client.currentDevice().capabilities[CommandController::class.java] as? CommandController
                if (controller == null) {
                    Logger2.instance.e("Shortcuts | no command controller for $shortcutId")
                    return@launch
                }
                runCatching { controller.dispatchAction(command) }
                    .onFailure { Logger2.instance.e("Shortcuts | $shortcutId failed: $it") }
            }
        }
    }

    companion object {
        /** The feature shortcut id under which the headset's commands are offered. */
        const val PREDEFINED_ID = "shortcut.device"

        /** No-op commands and the shortcut trigger itself (which would start a shortcut again). */
        private val EXCLUDED = setOf(ControlAction.MEDIA_NONE, ControlAction.TELEPHONY_NONE, ControlAction.SHORTCUT_TRIGGER)

        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }
}
