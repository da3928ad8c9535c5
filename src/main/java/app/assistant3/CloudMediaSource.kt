/*
 * Wraps a media3 source as a VoiceResult for one part of an answer.
 */
package app.assistant3

import androidx.media3.exoplayer.source.MediaSource as PlaybackSource

data class CloudMediaSource(
    val isLastItemInAnswer: Boolean,
    val mediaSource: PlaybackSource,
):VoiceResult(){
    override fun isSuccess(): Boolean {
        // Only the answer's last item counts as success, so earlier parts return false.
        return isLastItemInAnswer
    }
}
