package app.display

/**
 * One shortcut shown in a row of shortcut steps: its id, its action and its index in the row.
 */
data class FotaStep(val shortcut: ShortcutActionId, val action: Any?, val index: Int) {
    val actionId: ShortcutActionId get() = shortcut

    /** The shortcut's icon and title: the action passed in (StreamMapper passes the shortcut's config). */
    val config: app.shortcut.ShortcutActionConfig get() = action as app.shortcut.ShortcutActionConfig
}
