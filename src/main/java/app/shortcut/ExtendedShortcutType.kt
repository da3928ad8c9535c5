package app.shortcut

/** How the extended shortcut actions of a feature are laid out: as a table of groups or as a list. */
enum class ExtendedShortcutType {
    TABLE,
    LIST
}

/** The layout kind of a group of shortcut actions, under the name the experience screens use. */
typealias GroupKind = ExtendedShortcutType
