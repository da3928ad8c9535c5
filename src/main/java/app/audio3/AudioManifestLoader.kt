package app.audio3

import agents.AudioAppManifestDependencies
import agents.AudioAppManifestFetcher
import app.coroutines.CoroutineLauncher

class AudioManifestLoader(val audioAppManifestRepository: AudioAppManifestDependencies) {

    suspend fun fetchManifest(): Any? {
        // Runs the fetcher on the repository's dispatcher and returns whatever it produces.
        return CoroutineLauncher.withDispatcher((audioAppManifestRepository.coroutineDispatchers).dispatcher,  AudioAppManifestFetcher(audioAppManifestRepository, null))
    }
}
