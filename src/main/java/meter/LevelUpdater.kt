package meter

import io.mimi.hte.c_2
import kotlinx.coroutines.delay

/**
 * Posts the current loudness level and rating to [EnvironmentMeterController]'s
 * LiveData fields, then waits 100 ms.
 */
internal class LevelUpdater(private val controller: EnvironmentMeterController) {

    suspend fun update() {
        // The level is posted before the rating, then the loop waits 100 ms.
        controller.levelLive.k(c_2.d())
        controller.ratingLive.k(c_2.e())
        delay(100L)
    }
}
