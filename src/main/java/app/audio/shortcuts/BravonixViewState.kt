package app.audio.shortcuts

import app.recording.RecordingItem
import bravonix.model.BravonixBroadcast
import bravonix.model.BravonixSignalStrength
import bravonix.model.BravonixStream

/**
 * Immutable snapshot. Changes are made with copy() inside MutableStateFlow.update.
 */
data class BravonixViewState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val showRefreshConfirmationDialog: Boolean = false,
    val selectedTab: ScreenEvent = ListTab.INSTANCE,
    // Core broadcast data
    val availableBroadcasts: List<BravonixBroadcast> = emptyList(),
    // Favorites and shortcuts
    val favoriteStreams: List<FavoriteStreamUiModel> = emptyList(),
    val streamsAssignedInShortcuts: Map<String, String> = emptyMap(),
    // Stream selection
    val selectedBroadcast: BravonixBroadcast? = null,
    val selectedStream: BravonixStream? = null,
    val activeStream: Pair<String, String>? = null, // (broadcastAddress, streamId)
    val pendingStreamPassword: Pair<String, String>? = null,
    // UI states
    val showStreamingErrorDialog: Boolean = false,
    val showStreamDisconnectedDialog: Boolean = false,
) {
    // Available favorite streams ready to use
    val availableFavoriteStreams: List<FavoriteStreamUiModel>
        get() = favoriteStreams.filter { it.isAvailable }

    // Favorite streams that are currently unavailable
    val unavailableFavoriteStreams: List<FavoriteStreamUiModel>
        get() = favoriteStreams.filter { !it.isAvailable }

    // Signal of the broadcast with the given address, or the fallback when it isn't listed
    fun getBroadcastStatus(broadcastAddress: String) =
        availableBroadcasts.find { it.address == broadcastAddress }?.signal
            ?: BravonixSignalStrength.NO_SIGNAL

    // Check if a stream is the current active stream
    fun isActiveStream(broadcastAddress: String, streamId: String): Boolean {
        // Pair equality checks both address and streamId. A null activeStream never matches.
        return activeStream == Pair(broadcastAddress, streamId)
    }

    /**
     * Address and streamId must both match, just as activeStream pairs them.
     */
    fun isFavoriteStream(broadcastAddress: String, streamId: String): Boolean {
        return favoriteStreams.any { it.broadcastAddress == broadcastAddress && it.streamId == streamId }
    }

    /** Whether the stream is the selected one: address and streamId must both match. */
    fun isSelected(broadcastAddress: String, streamId: String): Boolean =
        selectedStream?.broadcastAddress == broadcastAddress && selectedStream?.streamId == streamId

    /**
     * The saved streams as the saved-streams list shows them, mapped as ListItemContent maps a
     * favourite: always saved, live while available, streaming while selected, badged when
     * encrypted, description and language as tags, the broadcast's signal as source.
     */
    val items: List<RecordingItem>
        get() = favoriteStreams.map {
            RecordingItem(
                stream = it,
                title = it.streamName,
                isSaved = true,
                isLive = it.isAvailable,
                isStreaming = isSelected(it.broadcastAddress, it.streamId),
                showBadge = it.isEncrypted,
                primaryTag = it.description,
                secondaryTag = it.language,
                source = getBroadcastStatus(it.broadcastAddress),
            )
        }
}
