/*
 * Loads the current user's personalization visualization and submits presets. loadVisualization
 * converts the API reply through FeatureHost.toVisualization, while submitPreset passes the data
 * to the personalization repository on that repository's own dispatcher.
 */
package app.auth3

import app.LogTags
import app.media3.FeatureHost
import app.personalization.PersonalizationRepository
import app.store2.Logger2
import io.mimi.sdk.core.MimiCoreException
import io.mimi.sdk.core.api.personalization.PersonalizationApiClient
import io.mimi.sdk.core.model.personalization.PersonalizationVisualization
import kotlinx.coroutines.withContext

internal class PersonalizationSource(
    val personalizationApiClient: PersonalizationApiClient,
    val personalizationRepository: PersonalizationRepository,
    val visualizationRepository: FeatureHost,
) : PersonalizationProvider {
    val logTag: String = LogTags.of(this)
    private val log by Logger2.LOG

    /**
     * Only MimiErrorResponse is caught here, so exceptions of any other type propagate to the
     * caller unchanged.
     */
    suspend fun loadVisualization(): PersonalizationVisualization? {
        return try {
            FeatureHost.toVisualization(personalizationApiClient.visualization())
        } catch (error: MimiCoreException.MimiErrorResponse) {
            // Only a 422 response means the user has no visualization; anything else is rethrown
            if (error.statusCode != 422) {
                throw error
            }
            Logger2.LOG.createLogEntry(log.tag, 4, "Visualization is not available for the current user", error)
            PersonalizationVisualization(emptyList())
        }
    }

    /**
     * Suspends the caller until the repository call finishes. The submit runs on the repository's
     * dispatcher, not on the caller's.
     */
    suspend fun submitPreset(data: String) {
        withContext(personalizationRepository.dispatcher) {
            personalizationRepository.submitPreset(data)
        }
    }
}
