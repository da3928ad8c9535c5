package app.audio3

import agents.AudioAppManifestDependencies
import agents.AudioAppManifestFetcher
import kotlinx.coroutines.withContext

class AudioManifestLoader(val audioAppManifestRepository: AudioAppManifestDependencies) {

    suspend fun fetchManifest(): Any? {
        // Runs the fetcher on the repository's dispatcher and returns whatever it produces.
        return withContext((audioAppManifestRepository.coroutineDispatchers).dispatcher) { AudioAppManifestFetcher(audioAppManifestRepository)() }
    }
}
