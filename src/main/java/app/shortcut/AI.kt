package app.shortcut

/**
 * Category holding an AiSubCategoryType; equal to another when those are equal.
 */
data class AI(val subCategory: AiSubCategoryType) : ShortcutCategory
