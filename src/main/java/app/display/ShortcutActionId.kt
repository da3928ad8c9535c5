package app.display

/**
 * Identifies a shortcut action: the experience (package) id and the action id within it.
 */
data class ShortcutActionId(val id: String, val name: String) {
    val actionId: String get() = name
    val shortcutActionId: String get() = name
}
