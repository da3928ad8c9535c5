package app.plugins

/**
 * Manifest request holding only a product name; equality compares that name.
 */
data class Shortcut(val productName: String) : ManifestRequest
