/*
 * Immutable settings for an upload of the file at fileLocation; every flag defaults to false and
 * the chunk size to 0, except isUploadAcknowledged, which defaults to true.
 */
package upload.options

import android.net.Uri

data class UpdateOptions(
    val fileLocation: Uri,
    val isLogged: Boolean = false,
    val isUploadFlushed: Boolean = false,
    val isUploadAcknowledged: Boolean = true,
    val expectedChunkSize: Int = 0,
    val useRwcp: Boolean = false
)
