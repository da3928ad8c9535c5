/*
 * Turns hearing-mode shortcuts into device actions and builds the list of shortcuts the device can
 * offer. triggerShortcutAction and refreshShortcuts both run in a coroutine, fetch the device's
 * modes and derive two flags from them: ANC support and transparency support. A triggered shortcut
 * either sends its stored command on the repository dispatcher or changes the mode through the
 * repository, with cycling shortcuts going through applyHearingMode. refreshShortcuts writes
 * availableShortcuts, the one piece of shared state, so that property stays null until a refresh
 * finds a supported mode.
 */
package app.anc

import app.di12.AppContainer
import app.hearing.data.DeviceController
import app.hearing.data.DeviceSyncCoroutine
import app.hearing.data.SettingsCollectCoroutine
import app.hearing.data.StateFetchCoroutine
import app.hearing.model.HearingModeTransparency as ControlMode
import app.hearing.model.AncToggle as HearingModeAncCycle
import app.hearing.model.HearingModeAncOff
import app.hearing.model.AncOn as HearingModeAncOn
import app.hearing.model.AncTransparencyToggle as HearingModeFullCycle
import app.hearing.model.TransparencyToggle as HearingModeTransparencyCycle
import app.hearing.model.TransparencyOn as HearingModeTransparencyOn
import app.logging.Logger2
import app.shortcut.ActionButtonSubCategory
import app.shortcut.AiShortcutType
import app.shortcut.AiSubCategory
import app.shortcut.PrimaryCategory as DefaultCategory
import app.shortcut.ResourceId
import app.shortcut.SecondaryCategory
import app.shortcut.ShortcutActionConfig
import app.shortcut.ShortcutActionModel
import app.shortcut.ShortcutType
import app.shortcut.StringResLabel
import anc.AncMode
import control.ControlAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ShortcutController(
    private val scope: CoroutineScope,
    private val repository: DeviceController
) {
    /**
     * Category list attached unchanged to every ShortcutActionModel that toShortcut builds.
     */
    private val shortcuts = listOf(
        DefaultCategory,
        ActionButtonSubCategory(ShortcutType.HEARING_MODES),
        SecondaryCategory,
        AiSubCategory(AiShortcutType.HEARING_MODES)
    )
    /**
     * Null before the first unrestricted refresh, and again when the device supports neither mode;
     * otherwise it holds only items whose command the settings allow.
     */
    var availableShortcuts: ArrayList<ShortcutActionModel>? = null

    // Runs the shortcut with the given key: sends its command, or else switches the hearing mode.
    fun triggerShortcutAction(action: String) {
        scope.launch {
            Logger2.log("Shortcut | HearingModes | triggerShortcutAction: $action")
            // Matches the action against each item's icon key, the same key toShortcut stores, so
            // keys from availableShortcuts resolve here. With no match, the devices are still
            // fetched, but nothing is sent or changed.
            val toggle = listOf(AncToggle.instance, AncOn.instance, TransparencyToggle.instance, TransparencyOn.instance, AncTransparencyToggle.instance).find {
                action == it.icon.key
            }

            val deviceModes = repository.fetchDevices()

            // ancEnabled is true only when the fetched modes contain HearingModeAncOff;
            // transparencyEnabled is true only when they contain the transparency mode.
            val ancEnabled = deviceModes.contains(HearingModeAncOff)
            val transparencyEnabled = deviceModes.contains(ControlMode)

            // An item with a command always sends it and skips the mode logic below, even when the
            // device lacks that mode.
            if (toggle != null) {
                val unityCommand = toggle.command
                if (unityCommand != null) {
                    // Runs the sync block for the command on the repository's dispatcher and
                    // suspends until it finishes.
                    withContext(
                        repository.coroutineDispatchers.dispatcher, DeviceSyncCoroutine(unityCommand.command)
                    )
                } else {
                    val hearingMode = toggle.icon
                    when (hearingMode) {
                        is HearingModeAncOn -> {
                            // Ignored when the device lacks ANC, so the shortcut does nothing.
                            if (ancEnabled) {
                                repository.setPowerState(true)
                            }
                        }
                        is HearingModeTransparencyOn -> {
                            if (transparencyEnabled) {
                                repository.setTransparency(true)
                            }
                        }
                        is HearingModeAncCycle -> {
                            // Passing false for transparency makes the cycle go ANC to OFF, and
                            // from OFF back to ANC.
                            applyHearingMode(this@ShortcutController, ancEnabled, false)
                        }
                        is HearingModeFullCycle -> {
                            applyHearingMode(this@ShortcutController, ancEnabled, transparencyEnabled)
                        }
                        is HearingModeTransparencyCycle -> {
                            // Passing false for ANC makes the cycle go OFF to TRANSPARENCY to OFF;
                            // if the current mode is ANC, it moves to TRANSPARENCY when that mode
                            // is supported.
                            applyHearingMode(this@ShortcutController, false, transparencyEnabled)
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    suspend fun refreshShortcuts() {
        // In restricted state, availableShortcuts keeps whatever value it had.
        if (AppContainer.instance.state().isRestricted) {
            return
        } else {
            // A null result becomes an empty list, so the filter below drops every item and leaves
            // an empty list rather than null.
            val shortcuts = withContext(repository.coroutineDispatchers.dispatcher, SettingsCollectCoroutine(2)) as List<ControlAction?>? ?: emptyList()

            val deviceModes = repository.fetchDevices()

            val ancEnabled = deviceModes.contains(HearingModeAncOff)
            val transparencyEnabled = deviceModes.contains(ControlMode)

            // Both modes give the full cycle plus the two single cycles; one mode gives its cycle
            // plus its on-shortcut; neither gives null.
            val values = when {
                ancEnabled && transparencyEnabled -> listOf(AncTransparencyToggle.instance, AncToggle.instance, TransparencyToggle.instance)
                ancEnabled -> listOf(AncToggle.instance, AncOn.instance)
                transparencyEnabled -> listOf(TransparencyToggle.instance, TransparencyOn.instance)
                else -> null
            }

            // filterTo copies the kept items into a new ArrayList, so availableShortcuts is
            // replaced, never changed in place.
            availableShortcuts = values?.map(::toShortcut)
                ?.filterTo(arrayListOf()) { it.actionButtonCommand in shortcuts }
        }
    }

    private fun toShortcut(item: AncItem): ShortcutActionModel {
        val key = item.icon.key
        val resourceId = ResourceId(item.iconRes, null, null, 0)
        val icon = ShortcutActionConfig(resourceId, StringResLabel(item.labelRes))
        return ShortcutActionModel(key, icon, shortcuts, 14, item.command?.command, 0)
    }

    companion object {
        // Steps ANC -> transparency -> off, skipping modes the device does not support.
        @JvmStatic
        suspend fun applyHearingMode(
            controller: ShortcutController,
            ancEnabled: Boolean,
            transparencyEnabled: Boolean
        ) {
            val repository = controller.repository
            // Reads the current mode on the repository dispatcher before choosing the next mode.
            val currentMode = withContext(repository.coroutineDispatchers.dispatcher, StateFetchCoroutine(repository))
            // With both modes supported: ANC goes to TRANSPARENCY, TRANSPARENCY goes to OFF, and
            // any other mode goes to ANC. When neither mode is supported, any mode other than ANC
            // or TRANSPARENCY is left unchanged.
            if (currentMode == AncMode.ANC) {
                repository.setMode(if (transparencyEnabled) AncMode.TRANSPARENCY else AncMode.OFF)
            } else if (currentMode == AncMode.TRANSPARENCY) {
                repository.setMode(AncMode.OFF)
            } else if (ancEnabled) {
                repository.setMode(AncMode.ANC)
            } else {
                if (transparencyEnabled) {
                    repository.setMode(AncMode.TRANSPARENCY)
                }
            }
        }
    }
}
