package app.audio3

import agents.AudioAppManifestDependencies
import agents.AudioAppManifestFetcher
import kotlinx.coroutines.withContext

class AudioManifestLoader(val audioAppManifestRepository: AudioAppManifestDependencies) {

    suspend fun fetchManifest(): Any? {
        // Runs the fetcher on the repository's dispatcher and returns whatever it produces.
        return withContext((audioAppManifestRepository.coroutineDispatchers).dispatcher) { AudioAppManifestFetcher(audioAppManifestRepository)() }
    }

    /** Tracks an audio app's OPEN or CLOSE with its app id, as the socket client tracks its failures. */
    fun track(event: app.audio.AudioAppEvent, audioAppId: String?) {
        appkit.AppKit.instance.track(
            app.appkit2.AnalyticsEvent(event.eventName, mapOf("audio_app_id" to audioAppId)),
        )
    }
}
