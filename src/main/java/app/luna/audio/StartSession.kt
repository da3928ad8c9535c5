/*
 * Starts a session on the model under its completion lock, after waiting until ten seconds have
 * passed since the model's stored session start time. The boolean from the audio state's
 * startSession decides whether the model is marked running or reset. Failures are turned into
 * published errors, and an authentication failure also emits a restart request. sessionStarting is
 * set true on entry and cleared in every result and catch branch.
 */
package app.luna.audio

import audio.AudioModel

import app.assistant3.InternalServerError
import app.assistant3.RestartRequested
import app.assistant3.UserNotAuthenticated
import app.logging.Logger2
import com.rentenia.feature.luna.domain.exception.UserNotAuthenticatedException
import java.time.Clock
import java.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

// Starts a new Luna session
class StartSession(private val model: AudioModel) {

    suspend operator fun invoke() {
        // Holding completionLock keeps this from overlapping StopSession, which takes the same
        // lock.
        model.completionLock.withLock {
            try {
                model.sessionStarting = true
                // Wait until 10 seconds have passed since the stored session time
                val sessionStartTime = model.sessionStartTime
                val clock = Clock.systemUTC()
                if (sessionStartTime != null) {
                    val timeBetweenEndAndStartStream =
                        Duration.between(sessionStartTime, clock.instant())
                    // For example, if 3 seconds have elapsed, waitTime is 7 seconds and the delay
                    // is 7000 ms; after 12 seconds it is negative and no delay happens.
                    val waitTime = Duration.ofSeconds(10) - timeBetweenEndAndStartStream
                    if (!waitTime.isNegative) {
                        delay(waitTime.toMillis())
                    }
                }
                val sessionStarted =
                    model.audioState.startSession()


                if (sessionStarted) {
                    Logger2.instance.info("LNA | AudioModel | startSession | started session successfully!")
                    model.sessionStarting = false
                    model.sessionRunning = true
                } else {
                    Logger2.instance.info("LNA | AudioModel | startSession | failed - StartLunaSessionUseCase returned false")
                    model.sessionStarting = false
                    model.resetSession(rearmedStateChange = true)
                }
            } catch (e: UserNotAuthenticatedException) {
                Logger2.instance.warn("LNA | AudioModel | startSession | failed - UserNotAuthenticatedException | ${e.message}")
                model.sessionStarting = false
                model.resetSession(rearmedStateChange = true)
                model.applicationRepo.publishError(UserNotAuthenticated.INSTANCE)
                model.eventDataSource.flow.emit(RestartRequested)
            } catch (e: kotlinx.coroutines.CancellationException) {
                Logger2.instance.info("LNA | AudioModel | startSession | failed - session job cancelled | Ignored")
                model.sessionStarting = false
                throw e
            } catch (e: Exception) {
                Logger2.instance.error(
                    "LNA | AudioModel | startSession | failed - generic Exception | ${e.message}",
                    e
                )
                model.sessionStarting = false
                model.resetSession(rearmedStateChange = true)
                model.applicationRepo.publishError(InternalServerError.INSTANCE)
            }
        }
    }
}
