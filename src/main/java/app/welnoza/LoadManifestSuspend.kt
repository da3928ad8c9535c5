/*
 * Fetches the manifest, stores its app id, and points the debug state at the manifest's UI URL
 * with the error flag cleared. It then starts manifest handling and tracks an OPEN event. Any
 * exception from these steps is logged and leaves an empty URL with the error flag set.
 */
package app.welnoza

import app.audio.AudioAppEvent
import app.logging.Logger2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

public suspend fun RentaNexViewModel.loadManifest() {
        try {
            val response = manifestRepository.fetchManifest()
            audioAppId = response.appId
            debugOptionsState.update {
                it.copy(url = response.ui.url, isError = false)
            }

            // onManifestLoaded runs in its own coroutine, so OPEN is tracked without waiting for
            // it, and an exception it throws is not caught by this try.
            viewModelScope.launch(coroutineDispatchers.dispatcher) {
                onManifestLoaded(response)
            }
            analyticsTracker.track(AudioAppEvent.OPEN, audioAppId)
        } catch (e: Exception) {
            Logger2.instance.errorWithCause(
                "AAK | RentaNexViewModel | Error loading audioAppManifest", e)
            debugOptionsState.update {
                it.copy(url = "", isLoading = false, isError = true)
            }
        }
    }
