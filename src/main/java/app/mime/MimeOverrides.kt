package app.mime

/**
 * MIME types for file extensions that the platform's MimeTypeMap may not know; the keys are
 * lowercase extensions without the dot.
 */
val MIME_OVERRIDES: Map<String, String> = mapOf(
    "json" to "application/json",
    "webp" to "image/webp",
    "heic" to "image/heic",
    "heif" to "image/heif",
    "opus" to "audio/opus",
    "m4a" to "audio/mp4",
    "flac" to "audio/flac",
    "webm" to "video/webm",
)
