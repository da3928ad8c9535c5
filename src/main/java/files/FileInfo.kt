package files

/**
 * Equality and copy cover all seven fields, including status.
 */
data class FileInfo(val key: String, val language: String, val fileName: String, val rawFileName: String, val url: String,
               val localFilePath: String, val status: ConnectionMode)
