package app.plugins

/**
 * Which manifest file to fetch: the manifest of an experience or of a shortcut (both by product
 * name) or the default equalizer manifest.
 */
sealed interface ManifestRequest
