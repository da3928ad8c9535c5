/*
 * Fetches the voice control config from a url on the audio app data source's I/O dispatcher,
 * logging any exception with the url and rethrowing it.
 */
package agents

import agent.VoiceControlConfig
import app.flow6.VoiceControlConfigFetch
import kotlinx.coroutines.withContext
import logging.Logger

class VoiceControlConfigFetcher(
    private val dependencies: AudioAppManifestDependencies,
    private val url: String
) {
    suspend operator fun invoke(): VoiceControlConfig {
        try {
            val config: VoiceControlConfig
            with(dependencies) {
                // As in the manifest fetcher, the dispatcher is the data source's, not the
                // bundle's own.
                config = withContext(
                    audioAppManifestNetworkDataSource.coroutineDispatchers.io,
                    { VoiceControlConfigFetch(audioAppManifestNetworkDataSource, url).fetch() }
                )
            }
            return config
        } catch (e: Exception) {
            Logger.errorWithCause("AAK | getVoiceControlConfig | Error getting file from url: $url", e)
            throw e
        }
    }
}
