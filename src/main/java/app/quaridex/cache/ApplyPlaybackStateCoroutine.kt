/*
 * Delegates to applyTrack, passing the given track straight through.
 */
package app.quaridex.cache

import app.streaming.StreamableTrack

internal suspend fun MediaStateHolder.applyPlaybackState(track: StreamableTrack) {
    applyTrack(track)
}
