package app.shortcut

/**
 * Only the ID, config, action list and triggerShortcutAction need implementing; the other members
 * have no-op defaults.
 */
interface ShortcutProvider {

    // Primary shortcut ID that represents this feature
    val featureShortcutId: String?
    val config: ShortcutActionConfig

    // Shortcut actions supported by this feature
    val shortcutActions: List<ShortcutActionModel>

    // Provide extended shortcut actions
    val shortcutExtendedActions: ExtendedShortcutActionModel?
        get() = null

    // Callback executed after assignment change
    fun onShortcutsAssignmentChanged(shortcuts: List<ShortcutActionModel>) {}

    fun triggerShortcutAction(shortcutId: String, callback: ShortcutCallback)

}
