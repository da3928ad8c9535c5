/*
 * Fetches the audio app manifest on the data source's I/O dispatcher; any exception is logged and
 * rethrown, so callers still receive the failure.
 */
package agents

import agent.AudioAppManifest
import app.flow6.AudioAppManifestFetch
import kotlinx.coroutines.withContext
import logging.Logger

class AudioAppManifestFetcher(
    private val dependencies: AudioAppManifestDependencies
) {
    suspend operator fun invoke(): AudioAppManifest {
        try {
            val manifest: AudioAppManifest
            with(dependencies) {
                // The dispatcher comes from the data source, not from the bundle's own
                // coroutineDispatchers.
                manifest = withContext(
                    audioAppManifestNetworkDataSource.coroutineDispatchers.io,
                    { AudioAppManifestFetch(audioAppManifestNetworkDataSource).fetch() }
                )
            }
            return manifest
        } catch (e: Exception) {
            Logger.errorWithCause("AAK | getAudioAppManifest | Error getting audioAppManifest", e)
            throw e
        }
    }
}
