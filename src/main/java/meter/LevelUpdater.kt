package meter

import io.mimi.hte.HteEngineFacade
import kotlinx.coroutines.delay

/**
 * Posts the current loudness level and rating to [EnvironmentMeterController]'s
 * LiveData fields, then waits 100 ms.
 */
internal class LevelUpdater(private val controller: EnvironmentMeterController) {

    suspend fun update() {
        // The level is posted before the rating, then the loop waits 100 ms.
        controller.levelLive.value = HteEngineFacade.getLoudnessLevel()
        controller.ratingLive.value = HteEngineFacade.getAmbientLoudnessRating()
        delay(100L)
    }
}
