/*
 * Reads the device capability's current spatial audio state once and returns the listening mode
 * with the same name.
 */
package app.spatial2

import app.listening.ListeningMode
import app.device.RenteniaDataSource
import com.rentenia.appkitapi.spatial.SpatialAudioState

class SpatialStateReader(
    val renteniaDataSource: RenteniaDataSource,
) {
    suspend fun getSpatialState(): ListeningMode =
        when (renteniaDataSource.capability.getState()) {
            // Exhaustive with no else branch: each state maps to its same-named mode, and an
            // unmapped new state fails compilation.
            SpatialAudioState.HEAD -> ListeningMode.HEAD
            SpatialAudioState.ROOM -> ListeningMode.ROOM
            SpatialAudioState.OFF -> ListeningMode.OFF
            SpatialAudioState.NOT_AVAILABLE -> ListeningMode.NOT_AVAILABLE
            SpatialAudioState.CALIBRATION_NEEDED -> ListeningMode.CALIBRATION_NEEDED
        }
}
