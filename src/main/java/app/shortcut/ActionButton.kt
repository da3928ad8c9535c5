package app.shortcut

/**
 * Category holding a Request; equal to another when the Requests are equal.
 */
internal data class ActionButton(val subCategory: Request) : ShortcutCategory
