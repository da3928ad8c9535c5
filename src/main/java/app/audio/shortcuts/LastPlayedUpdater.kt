/*
 * Saves the track trackId of the broadcast whose address is featureId as the last-played stream,
 * using the broadcasts in the view model's current state. If the broadcast or the track is missing
 * from that state, update returns without saving anything.
 */
package app.audio.shortcuts

import app.streams.state.LastPlayedStreamHolder
import bravonix.PlaybackPreferences
import favorites.SaveLastPlayedStream
import kotlinx.coroutines.withContext
import streams.LastPlayedStream

class LastPlayedUpdater(
    private val repository: BravonixViewModel,
    private val featureId: String,
    private val trackId: String
) {
    suspend fun update() {
        val viewState = repository.broadcastsState.value
        val availableBroadcasts = viewState.availableBroadcasts
        // If several broadcasts share the address, the first match wins.
        val selected = availableBroadcasts.firstOrNull { it.address == featureId }

        if (selected != null) {
            val selectedTrack = selected.streams.firstOrNull { it.streamId == trackId }

            if (selectedTrack != null) {
                // The remote config value must be a LastPlayedStreamHolder; any other value makes
                // this cast throw a ClassCastException.
                val lastPlayedStreamHolder = PlaybackPreferences.instance.services().remoteConfig.value as LastPlayedStreamHolder
                val streamEntry = LastPlayedStream(
                    streamId = trackId,
                    broadcastAddress = featureId,
                    streamName = selectedTrack.name,
                    description = selectedTrack.description,
                    language = selectedTrack.language,
                    metadata = selectedTrack.metadata,
                    broadcastName = selected.name,
                    isEncrypted = selected.encrypted
                )

                val lastPlayedStreamRepository = lastPlayedStreamHolder.repository
                // The save runs on the repository's own dispatcher, and update suspends until it
                // finishes.
                withContext(lastPlayedStreamRepository.dispatchers.dispatcher) {
                    SaveLastPlayedStream(lastPlayedStreamRepository)(streamEntry)
                }
            }
        }
    }
}
