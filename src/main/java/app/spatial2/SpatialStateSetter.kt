/*
 * Converts a listening mode to the spatial audio state of the same name and passes it to the
 * device capability's setState in one call.
 */
package app.spatial2

import app.listening.ListeningMode
import app.device.RenteniaDataSource
import com.rentenia.appkitapi.spatial.SpatialAudioState

class SpatialStateSetter(
    val renteniaDataSource: RenteniaDataSource,
) {
    suspend fun setSpatialState(
        mode: ListeningMode,
    ) {
        renteniaDataSource.capability.setState(
            when (mode) {
                ListeningMode.HEAD -> SpatialAudioState.HEAD
                ListeningMode.ROOM -> SpatialAudioState.ROOM
                ListeningMode.OFF -> SpatialAudioState.OFF
                // NOT_AVAILABLE and CALIBRATION_NEEDED are forwarded like any other mode; no mode
                // is filtered out before setState.
                ListeningMode.NOT_AVAILABLE -> SpatialAudioState.NOT_AVAILABLE
                ListeningMode.CALIBRATION_NEEDED -> SpatialAudioState.CALIBRATION_NEEDED
            },
        )
    }
}
