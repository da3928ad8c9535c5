package app.audio.shortcuts

import kotlinx.coroutines.launch

internal suspend fun BravonixViewModel.startJob() {
    // Shutdown runs in its own job and finishes before refresh starts.
    launch {
        shutdown()
    }.join()
    refresh()
}
