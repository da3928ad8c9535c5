/*
 * Groups wrapped shortcut actions under one layout type, which defaults to TABLE.
 */
package app.shortcut

data class ExtendedShortcutActionModel(
    val type: ExtendedShortcutType = ExtendedShortcutType.TABLE,
    val items: List<ExtendedShortcutActionModelWrapper>
)
