package app.audio.shortcuts

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.streams.state.EventManagerHolder
import bravonix.PlaybackPreferences
import bravonix.model.BravonixBroadcast
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import streams.FavoriteStream
import theme.AppTheme
import app.streams.state.FavoriteStreamsHolder
import favorites.DeleteFavoriteStream
import favorites.SaveFavoriteStream

/**
 * The broadcast screen's callbacks and state reads under the names [BroadcastFragment] calls them,
 * each on the view model's existing state and steps (removeItem, applyPending, shutdown, startJob).
 */

/** A tab of the broadcast screen ([ListTab] or [EditTab]). */
typealias BravonixTab = ScreenEvent

/** The stream waiting for its broadcast code (the password dialog shows while it is set). */
val BravonixViewState.streamToConfirm: Pair<String, String>?
    get() = pendingStreamPassword

/** The confirmation asked before a refresh drops the active stream (RefreshCoroutine sets it). */
val BravonixViewState.showConfirmActionDialog: Boolean
    get() = showRefreshConfirmationDialog

/** Joining the stream is under way: it is the active one and the join has not returned yet. */
fun BravonixViewState.isConnecting(broadcastId: String, streamId: String): Boolean =
    isActiveStream(broadcastId, streamId) && (isRefreshing || pendingStreamPassword != null)

/** The stream is the active one and its join has returned. */
fun BravonixViewState.isConnected(broadcastId: String, streamId: String): Boolean =
    isActiveStream(broadcastId, streamId) && !isRefreshing && pendingStreamPassword == null

/** Broadcast address to the stream the headset is connected to (at most the active stream). */
val BravonixViewState.connectedStreams: Map<String, String>
    get() = activeStream?.takeIf { isConnected(it.first, it.second) }?.let { mapOf(it) } ?: emptyMap()

/** The name of the active stream, or of its broadcast when the stream has none; null without one. */
val BravonixViewState.activeStreamName: String?
    get() {
        val (address, streamId) = activeStream ?: return null
        val broadcast = availableBroadcasts.find { it.address == address }
        return broadcast?.streams?.find { it.streamId == streamId }?.name ?: broadcast?.name
    }

/** The active stream's broadcast address. */
val Pair<String, String>.broadcastId: String get() = first

/** The active stream's id. */
val Pair<String, String>.streamId: String get() = second

/** The events that close the screen: the feature's dialogue bus (BravonixFeature.close posts BravonixClosed). */
val BravonixViewModel.events: Flow<Any?>
    get() = (PlaybackPreferences.container.services().dialogueSource.value as EventManagerHolder).eventBus.events

/** Joins the stream waiting for its code with the code entered. */
fun BravonixViewModel.confirmStream(password: String) {
    launch { applyPending(password) }
}

/** Drops the stream waiting for its code; it is no longer the active one either. */
fun BravonixViewModel.dismissStreamConfirmation() {
    uiState.update { it.copy(pendingStreamPassword = null, activeStream = null) }
}

/** Joins the active stream again after a failed join. */
fun BravonixViewModel.retryStreaming() {
    uiState.update { it.copy(showStreamingErrorDialog = false) }
    val (address, streamId) = uiState.value.activeStream ?: return
    launch { removeItem(address, streamId) }
}

fun BravonixViewModel.dismissStreamingError() {
    uiState.update { it.copy(showStreamingErrorDialog = false) }
}

/** The refresh was confirmed: the active stream is stopped and the broadcasts are fetched again. */
fun BravonixViewModel.confirmAction() {
    uiState.update { it.copy(showRefreshConfirmationDialog = false) }
    launch { startJob() }
}

fun BravonixViewModel.dismissStreamDisconnected() {
    uiState.update { it.copy(showStreamDisconnectedDialog = false) }
}

fun BravonixViewModel.selectTab(tab: BravonixTab) {
    uiState.update { it.copy(selectedTab = tab) }
}

fun BravonixViewModel.selectBroadcast(broadcast: BravonixBroadcast) {
    uiState.update { it.copy(selectedBroadcast = broadcast) }
}

fun BravonixViewModel.closeBroadcastDetails() {
    uiState.update { it.copy(selectedBroadcast = null, selectedStream = null) }
}

fun BravonixViewModel.stopStreaming() {
    launch { shutdown() }
}

/** Opens the details of the stream's broadcast with the stream selected. */
fun BravonixViewModel.selectStream(broadcastId: String, streamId: String) {
    uiState.update { state ->
        val broadcast = state.availableBroadcasts.find { it.address == broadcastId } ?: return@update state
        state.copy(selectedBroadcast = broadcast, selectedStream = broadcast.streams.find { it.streamId == streamId })
    }
}

/** Joins the stream (an encrypted broadcast first asks for its code). */
fun BravonixViewModel.joinStream(broadcastId: String, streamId: String) {
    launch { removeItem(broadcastId, streamId) }
}

/** Saves the stream to the favourites, or removes it when it is saved already. */
fun BravonixViewModel.toggleStream(broadcastId: String, streamId: String) {
    val state = broadcastsState.value
    val repository = (PlaybackPreferences.container.services().assetSource.value as FavoriteStreamsHolder).repository
    launch {
        if (state.isFavoriteStream(broadcastId, streamId)) {
            DeleteFavoriteStream(repository)(broadcastId, streamId)
        } else {
            val broadcast = state.availableBroadcasts.find { it.address == broadcastId } ?: return@launch
            val stream = broadcast.streams.find { it.streamId == streamId } ?: return@launch
            SaveFavoriteStream(repository)(
                FavoriteStream(
                    streamId = stream.streamId,
                    broadcastAddress = broadcast.address,
                    streamName = stream.streamName,
                    description = stream.description,
                    language = stream.language,
                    metadata = stream.metadata,
                    broadcastName = broadcast.name,
                    isEncrypted = broadcast.encrypted,
                )
            )
        }
    }
}

/** Opens the phone's Bluetooth settings, where the headset's broadcast audio is set up. */
fun BravonixViewModel.openSettings() {
    val context = PlaybackPreferences.container.services().context
    context.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** The list / saved-streams tabs of the broadcast screen. */
@Composable
fun BroadcastTabs(selectedTab: BravonixTab, onTabSelected: (BravonixTab) -> Unit) {
    Row(Modifier.fillMaxWidth()) {
        for (tab in listOf<BravonixTab>(ListTab.INSTANCE, EditTab.INSTANCE)) {
            val isSelected = tab == selectedTab
            Column(
                Modifier.weight(1f).clickable { onTabSelected(tab) },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    stringResource(if (tab is EditTab) R.string.shortcut_toggle_edit else R.string.shortcut_toggle_list),
                    color = if (isSelected) AppTheme.colors.accentColor else AppTheme.colors.textPrimary,
                    modifier = Modifier.padding(vertical = 14.dp),
                )
                // The selected tab is underlined; the other keeps the same height.
                Box(
                    Modifier.fillMaxWidth().height(2.dp)
                        .background(if (isSelected) AppTheme.colors.accentColor else Color.Transparent)
                )
            }
        }
    }
}

/**
 * The header under the title bar: the active stream (tap opens it) with its state, a stop button
 * while one plays, a spinner while busy, and the settings button.
 */
@Composable
fun BroadcastHeader(
    streamName: String,
    isBusy: Boolean,
    isConnecting: Boolean,
    isConnected: Boolean,
    hasActiveStream: Boolean,
    showsDetails: Boolean,
    isActiveConnected: Boolean,
    selectedTab: BravonixTab,
    onSettings: () -> Unit,
    onStreamClick: () -> Unit,
    onStop: () -> Unit,
) {
    Row(
        Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (hasActiveStream) {
            Column(Modifier.weight(1f).clickable(enabled = !showsDetails) { onStreamClick() }) {
                Text(streamName, color = AppTheme.colors.textPrimary, maxLines = 1, overflow = TextOverflow.Ellipsis)
                if (isConnected || isActiveConnected) {
                    Text(stringResource(R.string.scanning_connected), color = AppTheme.colors.textPrimary)
                }
            }
            if (isConnecting || isBusy) {
                CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
            }
            TextButton(onClick = onStop) {
                Text("\u25A0", color = AppTheme.colors.textPrimary)
            }
        } else {
            Row(Modifier.weight(1f)) {
                if (isBusy) {
                    CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
                }
            }
        }
        TextButton(onClick = onSettings) {
            Text(stringResource(R.string.a11y_settings_button), color = AppTheme.colors.textPrimary)
        }
    }
}
