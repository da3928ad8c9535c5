package app.flow6

import app.network2.FileDownloadApi
import app.coroutines.CoroutineDispatchers

/**
 * FileDownloadAction reads only api; the dispatchers are held for other users.
 */
class DownloadSource(
  val api: FileDownloadApi,
  val coroutineDispatchers: CoroutineDispatchers
)
