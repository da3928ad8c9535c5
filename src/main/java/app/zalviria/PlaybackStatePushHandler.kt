package app.zalviria

import com.rentenia.feature.quaridex.webmodels.QuaridexShared

/** Forwards a pushed playback state to the media session, without artwork. */
internal class PlaybackStatePushHandler(
    private val model: QuariDexManager
) : suspend (QuaridexShared.PlaybackStatePush) -> Unit {

    /**
     * Artwork is passed as null, since a pushed state carries no artwork URL.
     */
    override suspend fun invoke(state: QuaridexShared.PlaybackStatePush) {
        model.streamingRepository.mediaSessionManager.updateSessionState(state, null)
    }
}
