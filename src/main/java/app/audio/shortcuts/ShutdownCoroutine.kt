/*
 * Stops streaming: clears the active stream under a loading flag, cancels collection, stops the
 * broadcaster, then clears loading and the error dialog.
 */
package app.audio.shortcuts

import bravonix.PlaybackPreferences
import kotlinx.coroutines.flow.update

internal suspend fun BravonixViewModel.shutdown() {
    uiState.update { it.copy(isLoading = true, activeStream = null) }
    collectJob?.cancel()
    PlaybackPreferences.instance.broadcaster().stopBroadcast2()
    uiState.update { it.copy(isLoading = false, showStreamingErrorDialog = false) }
}
