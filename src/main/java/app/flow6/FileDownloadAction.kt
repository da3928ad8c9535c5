/*
 * Downloads one URL through the DownloadSource's API into a file at a fixed path, logging and then
 * rethrowing any failure.
 */
package app.flow6

import app.logging.Logger2
import java.io.File
import java.io.FileOutputStream

class FileDownloadAction(
  private val source: DownloadSource,
  private val url: String,
  private val path: String
) {
  /**
   * Returns the byte count from copyTo, passed out through both use blocks. FileOutputStream
   * overwrites an existing file and throws if the folder is missing.
   */
  suspend fun download(): Long {
    return try {
      val responseBody = source.api.downloadFile(url)
      FileOutputStream(File(path)).use { outputStream ->
        responseBody.byteStream().use { inputStream ->
          inputStream.copyTo(outputStream, bufferSize = 8192)
        }
      }
    } catch (e: Exception) {
      Logger2.errorWithCause("AAK | Error downloading file from URL: $url", e)
      throw e
    }
  }
}
