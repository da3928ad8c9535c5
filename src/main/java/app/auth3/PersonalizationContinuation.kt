/*
 * Suspending entry point that returns whatever loadVisualization gives, including the empty
 * visualization for a 422.
 */
package app.auth3

import io.mimi.sdk.core.model.personalization.PersonalizationVisualization

internal suspend fun PersonalizationSource.loadVisualizationContinuation(): PersonalizationVisualization? = loadVisualization()
