/*
 * Describes one shortcut action: its id, display config, categories, optional control command and
 * ordering value.
 */
package app.shortcut

import control.ControlAction

data class ShortcutActionModel(
    val shortcutActionId: String,
    val config: ShortcutActionConfig,
    val categories: List<ShortcutCategory>,
    val smartChargerCaseImageIndex: Int,
    val actionButtonCommand: ControlAction?,
    val order: Int
)
