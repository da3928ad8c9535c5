package data

import app.audio8.NarrationAudioPlayer
import java.io.File

/**
 * The assistant's downloaded data (Luna.initializeLuna's device data step): the downloads folder
 * beside the [voice] folder, where the sounds that [player] plays from local files are kept.
 */
class RemoteDataSource(
    private val voice: File,
    val player: NarrationAudioPlayer,
) {

    /** Creates the downloads folder when it is missing and returns it. */
    fun createOrGetDownloadsFolder(): File {
        val folder = File(voice.parentFile ?: voice, "downloads")
        if (!folder.exists() && !folder.mkdirs()) {
            throw IllegalStateException("LNA | RemoteDataSource | cannot create ${folder.path}")
        }
        return folder
    }
}
