package app.audio.shortcuts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core2.CommonHelpers
import app.di12.AppContainer
import app.logging.Logger2
import bravonix.PlaybackPreferences
import bravonix.model.BravonixBroadcast
import app.streams.state.EventManagerRef
import app.streams.state.FavoriteStreamsHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlin.coroutines.CoroutineContext

class BravonixViewModel : ViewModel(), CoroutineScope {
    /**
     * Read on every access, so exceptionHandler must be initialised before broadcastsState and
     * init use this scope. Child coroutines are cancelled with viewModelScope, and uncaught
     * failures go to exceptionHandler.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext + exceptionHandler

    private val exceptionHandler = BravonixErrorHandler(this)
    val uiState = MutableStateFlow(BravonixViewState(isLoading = true))

    // A single flow that represents all broadcast state
    val broadcastsState = combine(
        uiState,
        (PlaybackPreferences.container.services().assetSource.value as FavoriteStreamsHolder).repository.observeFavoriteStreams(),
        flow { emit(Unit) }
    ) { state, favorites, _ ->
        // ShortcutLoader maps the favourites to UI models (with availability) and adds the
        // streams assigned to shortcuts.
        ShortcutLoader.load(state, favorites)
    }.stateIn(this, SharingStarted.WhileSubscribed(5000L), BravonixViewState(isLoading = true))

    /**
     * Emissions are shared without replay, so a new collector only gets values emitted after it
     * subscribes.
     */
    val pollingState = (PlaybackPreferences.container.services().draneRixSource.value as EventManagerRef).eventBus.events
        .shareIn(this, SharingStarted.WhileSubscribed())

    var collectJob: Job? = null

    init {
        // Fetches once on creation. A failure here reaches exceptionHandler, not handleError.
        launch { fetchBroadcasts() }
    }

    /**
     * Fetches broadcast data, returning null when it fails or takes too long.
     */
    suspend fun fetchBroadcastAfterDelay(): BravonixBroadcast? = try {
        // The 1500 ms timeout throws TimeoutCancellationException, which the catch below turns
        // into null. Only the first listed source is used.
        withTimeout(1500L) {
            PlaybackPreferences.container.bravonixController().listSources().firstOrNull()
        }
    } catch (e: Exception) {
        null
    }

    suspend fun connectToStream(
        broadcastAddress: String,
        streamId: String,
        password: String?
    ) {
        // Show loading state
        uiState.update { it.copy(isRefreshing = true) }

        try {
            // Connect to the stream using BravonixController
            PlaybackPreferences.container.bravonixController().startBroadcast(broadcastAddress, streamId, password)

            // Stop refreshing indicator
            uiState.update {
                it.copy(
                    isRefreshing = false,
                    // Set the active stream
                    activeStream = Pair(broadcastAddress, streamId)
                )
            }

            // Refresh the selected broadcast in background
            launch {
                // Runs alongside restartCollecting. A failed, timed-out or empty fetch leaves the
                // selection unchanged.
                val broadcast = fetchBroadcastAfterDelay() ?: return@launch
                // The first source may be a different broadcast, and then it is ignored.
                if (broadcast.address == broadcastAddress) {
                    uiState.update { state ->
                        state.copy(
                            selectedBroadcast = broadcast,
                            selectedStream = broadcast.streams.find { it.streamId == streamId }
                        )
                    }
                }
            }

            // Restart collecting active broadcasts
            restartCollecting()
        } catch (e: Exception) {
            // Rethrown so that cancelling the scope is not shown as a streaming error.
            if (e is CancellationException) throw e

            handleError(e)
            // Runs after handleError so the error dialog is set on the already-cleared state.
            uiState.update { it.copy(isRefreshing = false, showStreamingErrorDialog = true) }
        }
    }

    /**
     * Clears the current broadcasts and active stream, then fetches the broadcasts again.
     */
    suspend fun refresh() {
        // Drops the stale list and active stream before the refetch, so old entries are not shown
        // while it runs.
        uiState.update {
            it.copy(
                isRefreshing = true,
                showRefreshConfirmationDialog = false,
                availableBroadcasts = emptyList(),
                activeStream = null
            )
        }
        fetchBroadcasts()
    }

    /**
     * Restarts collecting active broadcasts.
     */
    fun restartCollecting() {
        // Cancels the previous collector so each polling emission triggers only one fetch.
        collectJob?.cancel()
        // collect handles emissions one at a time, so fetches from this job never overlap.
        collectJob = launch {
            pollingState.collect {
                try {
                    fetchBroadcasts()
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    handleError(e)
                }
            }
        }
    }


    /**
     * Reports an error and clears the loading indicators.
     */
    fun handleError(e: Throwable) {
        CommonHelpers.reportThrowable(e, AppContainer.errorReporter)
        Logger2.instance.errorWithCause("Error in BravonixViewModel", e)

        // Just clear the loading state but keep any existing data we might have
        uiState.update { it.copy(isLoading = false, isRefreshing = false) }
    }

    /**
     * Exceptions from listSources propagate to the caller.
     */
    suspend fun fetchBroadcasts() {
        val broadcasts = PlaybackPreferences.container.bravonixController().listSources()

        // Update the UI state with the new broadcasts
        uiState.update { state ->
            // Then check if any streams match our selected stream ID (if any)
            val newSelectedStream = broadcasts.flatMap { it.streams }
                .find { it.streamId == state.selectedStream?.streamId && it.broadcastAddress == state.selectedStream?.broadcastAddress }

            // The selected stream is matched by streamId and its broadcast's address. It becomes
            // null when no listed stream matches. selectedBroadcast
            // is left as it is.
            state.copy(
                isLoading = false,
                isRefreshing = false,
                availableBroadcasts = broadcasts,
                selectedStream = newSelectedStream
            )
        }
    }

    /**
     * The headset's active broadcast changed (ActiveBroadcastCollector): it becomes the selected
     * broadcast, as connectToStream selects the broadcast it connected to.
     */
    fun onActiveBroadcastChanged(broadcast: BravonixBroadcast) {
        uiState.update { it.copy(selectedBroadcast = broadcast) }
    }
}
