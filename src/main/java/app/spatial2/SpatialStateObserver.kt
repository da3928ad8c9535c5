/*
 * Turns the device capability's stream of spatial audio states into a stream of listening modes,
 * one mode per emitted state. Each state maps to the listening mode of the same name. The mapping
 * runs only as the returned flow is collected.
 */
package app.spatial2

import app.listening.ListeningMode
import app.device.RenteniaDataSource
import com.rentenia.appkitapi.spatial.SpatialAudioState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SpatialStateObserver(
    val renteniaDataSource: RenteniaDataSource,
) {
    // Maps the device's spatial audio state changes to listening modes.
    suspend fun observeSpatialState(): Flow<ListeningMode> =
        renteniaDataSource.capability.observeStateChange().map { state ->
            when (state) {
                // There is no else branch, so this when must cover every state; a new
                // SpatialAudioState constant stops this from compiling until it is mapped.
                SpatialAudioState.HEAD -> ListeningMode.HEAD
                SpatialAudioState.ROOM -> ListeningMode.ROOM
                SpatialAudioState.OFF -> ListeningMode.OFF
                SpatialAudioState.NOT_AVAILABLE -> ListeningMode.NOT_AVAILABLE
                SpatialAudioState.CALIBRATION_NEEDED -> ListeningMode.CALIBRATION_NEEDED
            }
        }
}
