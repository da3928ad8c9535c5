package meter

import io.mimi.hte.AmbientLoudnessRating
import io.mimi.hte.HteEngineFacade
import kotlinx.coroutines.delay

/** Finds the most frequently observed loudness rating over ten samples taken 100 ms apart. */
internal class PeakRatingFinder(private val controller: EnvironmentMeterController) {

    suspend fun find(): AmbientLoudnessRating {
        val loudnessValues = ArrayList<AmbientLoudnessRating>()
        repeat(10) {
            // Ten samples 100 ms apart span about one second.
            loudnessValues.add(HteEngineFacade.getAmbientLoudnessRating())
            delay(100L)
        }
        // The map is never empty after ten adds, so the QUIET fallback is not reached. On a tie,
        // the rating first seen earliest wins.
        val counts = loudnessValues.groupingBy { it }.eachCount()
        return counts.entries.maxByOrNull { it.value }?.key ?: AmbientLoudnessRating.QUIET
    }
}
