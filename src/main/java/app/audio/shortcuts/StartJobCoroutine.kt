package app.audio.shortcuts

import kotlinx.coroutines.launch

internal suspend fun BravonixViewModel.startJob() {
    // Shutdown runs concurrently, so refresh may start before it finishes.
    launch {
        shutdown()
    }
    refresh()
}
