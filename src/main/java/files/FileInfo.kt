/*
 * Immutable record of a file's key, language, names, URL, local path and connection status.
 */
package files

data class FileInfo(@JvmField val key: String, @JvmField val language: String, @JvmField val fileName: String, @JvmField val rawFileName: String, @JvmField val url: String,
               @JvmField val localFilePath: String, @JvmField val status: ConnectionMode)
