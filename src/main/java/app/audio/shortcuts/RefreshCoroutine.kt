/*
 * With a stream active, only raises a confirmation dialog; otherwise fetches one broadcast and,
 * when it names an active stream, shows just that broadcast and resumes collecting, else falls
 * back to refresh().
 */
package app.audio.shortcuts

import kotlinx.coroutines.flow.update

internal suspend fun BravonixViewModel.refreshState() {
    // While a stream is active, only ask for confirmation; nothing is fetched.
    if (broadcastsState.value.activeStream != null) {
        uiState.update { it.copy(showRefreshConfirmationDialog = true) }
    } else {
        uiState.update { it.copy(isLoading = true, isRefreshing = true) }
        val refreshed = fetchBroadcastAfterDelay()
        val streamId = refreshed?.activeStreamId

        if (refreshed != null && streamId != null) {
            // Target stays null if no listed stream matches the id; it is stored as is.
            val target = refreshed.streams.find { it.streamId == streamId }
            uiState.update {
                it.copy(
                    isLoading = false,
                    isRefreshing = false,
                    availableBroadcasts = listOf(refreshed),
                    selectedStream = target,
                    activeStream = refreshed.address to streamId,
                )
            }
            restartCollecting()
        } else {
            refresh()
        }
    }
}
