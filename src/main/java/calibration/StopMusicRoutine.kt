/*
 * Stops music playback on the stop-music use case's IO dispatcher, and logs any exception instead
 * of rethrowing it.
 */
package calibration

import app.di12.AppContainer
import kotlinx.coroutines.withContext
import logging.Logger
import storage.stopMusicPlayback

class StopMusicRoutine() {

    suspend fun invoke() {
        val logger = Logger.instance
        try {
            val commandHolder = AppContainer.getDependencies()
            val useCase = commandHolder.stopMusicUseCase.value
            // Only the dispatcher comes from the use case; playback is stopped through the
            // top-level stopMusicPlayback function.
            withContext(useCase.repository.dispatchers.io) {
                stopMusicPlayback()
            }
        } catch (e: Exception) {
            logger.error("GestureCalibrationViewModel | stopMusic ${e.message}")
        }
    }
}
