package app.shortcut

/**
 * Category holding a ShortcutType; equal to another when the ShortcutTypes are equal.
 */
data class ActionButton(val subCategory: ShortcutType) : ShortcutCategory
