package app.flow6

import app.network2.FileDownloadApi
import app.coroutines.CoroutineDispatchers
import java.io.File

/**
 * FileDownloadAction reads only api; the dispatchers are held for other users.
 */
class DownloadSource(
  val api: FileDownloadApi,
  val coroutineDispatchers: CoroutineDispatchers
) {
  /** The dispatchers under the name the background download worker reads (it downloads on `dispatcher`). */
  val dispatchers: CoroutineDispatchers get() = coroutineDispatchers

  /**
   * Downloads [url] (streamed, FileDownloadApi) into the file at [localPath], making its folder
   * first; a failed request or write throws, and the worker then retries.
   */
  suspend fun downloadFile(url: String, localPath: String) {
    val file = File(localPath)
    file.parentFile?.mkdirs()
    api.downloadFile(url).use { body ->
      body.byteStream().use { input -> file.outputStream().use { output -> input.copyTo(output) } }
    }
  }
}
