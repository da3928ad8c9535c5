package app.shortcut

/**
 * Title may be null; actions are the shortcut actions listed under it.
 */
internal data class ExtendedShortcutActionModelWrapper(
    val title: String? = null,
    val actions: List<ShortcutActionModel>
)
