package app.plugins

/**
 * Sheet state holding only a product name; equality compares that name.
 */
data class Shortcut(val productName: String) : SheetState
