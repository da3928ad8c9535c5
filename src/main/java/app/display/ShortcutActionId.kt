package app.display

/**
 * Identifies a shortcut action: the experience (package) id and the action id within it.
 */
data class ShortcutActionId(val id: String, val name: String) {
    val actionId: String get() = name
    val shortcutActionId: String get() = name

    /** The feature (platform) whose shortcut this is, as ShortcutsRepository.trigger looks it up. */
    val platform: String get() = id

    /** The action id within the feature. */
    val action: String get() = name

    /** The action id, as the stored assignment rows keep it (shortcutActionId). */
    val shortcutId: String get() = name

    /** The feature id, as the stored assignment rows keep it (shortcutFeatureId). */
    val title: String get() = id
}

/** The action a shortcut assignment is bound to (SaveAssignedShortcut's binding). */
typealias ShortcutBindingOption = ShortcutActionId
