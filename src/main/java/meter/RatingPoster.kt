package meter

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Finds the most frequent loudness rating on the controller's context,
 * posts it into [EnvironmentMeterController.thresholdLive] and then waits 100 ms.
 */
internal class RatingPoster(private val controller: EnvironmentMeterController) {

    /**
     * Each poll takes about 1.1 s: about 1 s of sampling in find, then this 100 ms wait.
     */
    suspend fun poll() {
        controller.thresholdLive.setValue(
            withContext(controller.coroutineContext) {
                // The ten samples are taken on the controller's context, using its Main
                // dispatcher.
                PeakRatingFinder(controller).find()
            }
        )
        delay(100L)
    }
}
