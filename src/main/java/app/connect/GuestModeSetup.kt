package app.connect

import kotlinx.coroutines.CoroutineScope

/**
 * Guest mode setup strategy: applies the connection state for a connected frame,
 * then moves the UI to the reconnect state.
 */
class GuestModeSetup(
    private val viewModel: DeviceConnectionViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Passing true takes the frame-connected branch, which records the Connecting session
        // state.
        viewModel.applyConnectionState(true)
        viewModel.uiState.i(AppState.Reconnect)
    }
}
