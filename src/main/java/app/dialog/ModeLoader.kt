/*
 * Reads the current spatial state once into the view model's UI state and clears the loading flag.
 * Spatial counts as available unless the state is NOT_AVAILABLE.
 */
package app.dialog

import app.listening.ListeningMode
import app.spatial.SpatialAudioHolder

object ModeLoader {
    suspend fun run(
        viewModel: SpatialAudioViewModel
    ) {
        try {
            val state = SpatialAudioHolder.lock
                .get()
                .spatialStateReader
                .getSpatialState()
            val loadedUiState = viewModel.getUiState().copy(
                isLoading = false,
                spatialMode = state,
                isSpatialAvailable = state != ListeningMode.NOT_AVAILABLE
            )
            viewModel.setUiState(loadedUiState)
        } catch (e: Exception) {
            // On any failure only loading is cleared, so the previous mode stays shown.
            val errorUiState = viewModel.getUiState().copy(
                isLoading = false
            )
            viewModel.setUiState(errorUiState)
        }
    }
}
