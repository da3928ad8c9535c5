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
        app.guest.bindGuestDevice()
        // Passing true takes the frame-connected branch, which records the Connecting session
        // state.
        viewModel.applyConnectionState(true)
        viewModel.uiState.postValue(AppState.Reconnect)
    }
}

/**
 * Guest mode runs on a stand-in device: the connection state is applied as for a connected frame
 * when [connected], else as while scanning.
 */
internal suspend fun applyGuestMode(viewModel: DeviceConnectionViewModel, connected: Boolean) {
    viewModel.applyConnectionState(connected)
}
