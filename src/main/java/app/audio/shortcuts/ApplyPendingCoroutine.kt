/*
 * Clears the stream waiting for a password and connects to it with the given secret; returns early
 * if none is pending.
 */
package app.audio.shortcuts

import kotlinx.coroutines.flow.update

internal suspend fun BravonixViewModel.applyPending(secret: String) {
    val (rec, sid) = uiState.value.pendingStreamPassword ?: return
    uiState.update { it.copy(pendingStreamPassword = null) }
    connectToStream(rec, sid, secret)
}
