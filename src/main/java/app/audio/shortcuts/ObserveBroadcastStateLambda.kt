/*
 * Loads a broadcast after the view model's delay and, if it has an active stream, rewrites the
 * state around that single broadcast and restarts collection; otherwise, including a null
 * broadcast, falls back to a full fetch.
 */
package app.audio.shortcuts

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class ObserveBroadcastStateLambda(private val viewModel: BravonixViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val broadcast = viewModel.fetchBroadcastAfterDelay()
        if (broadcast?.activeStreamId != null) {
            viewModel.uiState.update { state ->
                val activeStreamId = broadcast.activeStreamId!!
                state.copy(
                    isLoading = false,
                    isRefreshing = false,
                    availableBroadcasts = listOf(broadcast),
                    selectedStream = broadcast.streams.find { it.streamId == activeStreamId },
                    activeStream = Pair(broadcast.id, activeStreamId)
                )
            }
            viewModel.restartCollecting()
            return
        }
        viewModel.fetchBroadcasts()
    }
}
