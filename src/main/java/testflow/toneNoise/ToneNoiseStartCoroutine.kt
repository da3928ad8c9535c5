/*
 * Starts the step's controller playback and, when start throws or returns anything other than
 * true, logs a warning and tracks an HteStartFailedEvent built from the analytics base properties.
 */
package testflow.toneNoise

import maps.mapOfEntry
import tracking.HteStartFailedEvent
import events.mergePropertyMaps as eventProperties

internal class ToneNoiseStartCoroutine(private val step: ToneNoiseAdjustStep) {

    suspend fun run() {
        val success = runCatching { step.audioPlayer.start() }
        if (success.getOrNull() != true) {
            step.log.w("Failed to start HTE")
            val analytics = step.analytics
            val failedEvent = HteStartFailedEvent(
                mapOfEntry("io.mimi.sdk.testflow", eventProperties(emptyMap(), analytics.baseProperties))
            )
            analytics.tracker.track(failedEvent, null)
        }
    }
}
