package app.shortcut

/**
 * Category holding an Item; equal to another when the Items are equal.
 */
internal data class AI(val subCategory: Item) : ShortcutCategory
