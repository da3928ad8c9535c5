/*
 * Copies the current data source's phone audio processing support into the view model's UI state.
 * Failures are not caught here and reach the caller.
 */
package app.dialog

import app.spatial.SpatialAudioHolder

object PhoneAudioSupportLoader {
    suspend fun run(
        viewModel: SpatialAudioViewModel
    ) {
        val isPhoneSupported = SpatialAudioHolder.lock
            .get()
            .renteniaSourceWrapper
            .renteniaDataSource
            .current()
            .isPhoneAudioProcessingSupported()
        val newUiState = viewModel.getUiState().copy(
            isPhoneAudioProcessingSupported = isPhoneSupported
        )
        viewModel.setUiState(newUiState)
    }
}
