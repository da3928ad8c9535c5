/*
 * Holds a list of shortcut actions under an optional title, which defaults to null.
 */
package app.shortcut

data class ExtendedShortcutActionModelWrapper(
    val title: String? = null,
    val actions: List<ShortcutActionModel>
)
