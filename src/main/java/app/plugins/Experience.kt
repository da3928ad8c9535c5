package app.plugins

/**
 * Manifest request holding only a product name; equality compares that name.
 */
data class Experience(val productName: String) : ManifestRequest
