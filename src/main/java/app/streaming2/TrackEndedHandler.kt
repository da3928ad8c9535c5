/*
 * On TRACK_ENDED only, advances playback through skipNext and then logs it; all other events are
 * ignored.
 */
package app.streaming2

import app.logging.Logger2
import app.streaming.TrackEvent

class TrackEndedHandler(
    private val controller: PlaybackController
) {
    suspend operator fun invoke(event: TrackEvent) {
        if (event == TrackEvent.TRACK_ENDED) {
            controller.skipNext()
            Logger2.instance.debug("PLK | StreamingPlaybackManager | TRACK_ENDED -> next()")
        }
    }
}
