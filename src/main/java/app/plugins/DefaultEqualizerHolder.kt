package app.plugins

/**
 * Request of the default equalizer manifest. Holds no state, so this single shared instance
 * serves every caller.
 */
object DefaultEqualizerHolder : ManifestRequest
