package app.display

/**
 * One shortcut shown in a row of shortcut steps: its id, its action and its index in the row.
 */
data class FotaStep(val shortcut: ShortcutActionId, val action: Any?, val index: Int) {
    val actionId: ShortcutActionId get() = shortcut
}
