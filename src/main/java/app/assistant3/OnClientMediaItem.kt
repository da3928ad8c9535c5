/*
 * A VoiceResult that pairs a media3 item with its File. isSuccess is true only for the answer's
 * last item.
 */
package app.assistant3

import androidx.media3.common.MediaItem as MediaSourceItem
import java.io.File

data class OnClientMediaItem(
    val isLastItemInAnswer: Boolean,
    val mediaItem: MediaSourceItem,
    val file: File
):VoiceResult(){
    override fun isSuccess(): Boolean {
        return isLastItemInAnswer
    }
}
