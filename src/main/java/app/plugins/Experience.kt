package app.plugins

/**
 * Sheet state holding only a product name; equality compares that name.
 */
data class Experience(val productName: String) : SheetState
