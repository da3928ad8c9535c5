package app.display

import app.shortcut.ShortcutActionConfig

/**
 * A shortcut step as the shortcut buttons are built from it (shortcuts.ShortcutButtonsLoader, which
 * imports it under the name FotaStep): the action it runs, how it is shown (title and icon) and
 * its [priority] (steps of priority 4 or higher get no button).
 */
data class ShortcutStep(
    val actionId: ShortcutActionId,
    val shortcut: ShortcutActionConfig,
    val priority: Int,
)
