/*
 * Finds a stream by record address and stream id and marks it active, then queues it for a
 * password if the record is encrypted or connects without one.
 */
package app.audio.shortcuts

import kotlinx.coroutines.flow.update

internal suspend fun BravonixViewModel.removeItem(recordId: String, streamId: String) {
    val record = uiState.value.availableBroadcasts.find { it.address == recordId }
    val target = record?.streams?.find { it.streamId == streamId }

    // An unknown record or stream id leaves the state unchanged.
    if (record != null && target != null) {
        uiState.update { it.copy(activeStream = recordId to streamId) }
        if (record.encrypted) {
            // Encrypted streams wait for a password before connecting
            uiState.update { it.copy(pendingStreamPassword = recordId to streamId) }
        } else {
            connectToStream(recordId, streamId, null)
        }
    }
}
