/*
 * A single sound for one key and language, with optional path, resource, raw-name or URL sources.
 */
package app.assistant3

data class AudioSound(
    val key: String,
    val language: String,
    val localFilePath: String?,
    val fileResource: Int?,
    val rawFileName: String?,
    val rawFileUrl: String?
)
