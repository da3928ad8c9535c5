/*
 * Runs recommendations one at a time on a background loop. enqueue hands each recommendation to a
 * channel, and the loop launched on the dispatcher maps it to a copy of the environment task with
 * the matching action, then executes it. A revert first cancels the running loop and the old
 * channel, which drops anything queued or running. It then starts a fresh loop that receives the
 * revert.
 */
package app.events2

import app.headphone.volume.PresetProcessingTask
import app.headphone.volume.ProcessingAction
import io.mimi.sdk.core.controller.processing.ProcessingRecommendationSupersededException
import io.mimi.sdk.core.internal.processing.recommendation.ProcessingRecommendationFailedException
import io.mimi.sdk.core.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.CoroutineContext

/**
 * This class processes recommendations as they arrive, and handles superseded recommendations.
 * When a new (RevertRecommendations) is requested, previous recommendations are simply discarded.
 *
 * It executes the recommendations on the given coroutine [dispatcher].
 */
internal class RecommendationProcessor(
    private val environment: PresetProcessingTask,
    private val dispatcher: CoroutineContext,
) {

    internal val log by Log

    private val queueMutex = Mutex()
    /**
     * Held around each action so an action from a cancelled loop and one from its replacement
     * never run at the same time.
     */
    private val applyMutex = Mutex()

    private var job: Job? = null
    /**
     * Created with default capacity (rendezvous), so send in enqueue suspends until the loop takes
     * the item.
     */
    private var channel: Channel<Recommendation> = Channel()

    init {
        job = startLoop()
    }

    private fun startLoop(): Job = CoroutineScope(dispatcher).launch {
        for (result in channel) {
            applyMutex.withLock {
                performAction(result)
            }
        }
    }

    /**
     * Performs the action represented by [result].
     */
    private suspend fun performAction(result: Recommendation) {
        // Only the action field differs between cases; every other field of environment is carried
        // over by copy.
        val action = when (result) {
            RevertRecommendations -> environment.copy(action = ProcessingAction.Revert)
            ApplyRecommendations.Off -> environment.copy(action = ProcessingAction.ToggleOff)
            ApplyRecommendations.On -> environment.copy(action = ProcessingAction.ToggleOn)
        }

        log.d("Processing recommendation: $result by performing action: $action")
        applyAction(result, action)
    }

    /**
     * Cancels currently executing recommendation processing and recreates the queue.
     */
    fun cancelAndReset(superseding: Recommendation) {
        job?.apply {
            val message = "Processing recommendation(s) superseded by: $superseding"
            cancel(ProcessingRecommendationSupersededException(message))
            log.d("Processing of existing Recommendations cancelled due to $superseding")
        }
        // Cancelling the old channel drops anything still waiting in it; the new one starts empty
        // for the loop that enqueue starts next.
        channel.cancel()
        channel = Channel()
    }

    /**
     * Queues up [recommendations] for asynchronous processing
     */
    suspend fun enqueue(recommendations: Recommendation) {
        log.d("Processing Recommendation requested: $recommendations")

        queueMutex.withLock {
            // Only a revert resets the queue; on and off recommendations wait behind whatever is
            // already pending.
            if (recommendations is RevertRecommendations) {
                cancelAndReset(recommendations)
                job = startLoop()
            }
        }

        log.d("Processing Recommendation queued: $recommendations")
        // Sent after queueMutex is released, so a waiting send does not keep another enqueue from
        // resetting the queue.
        channel.send(recommendations)
    }

    private suspend fun applyAction(
        recommendations: Recommendation,
        action: PresetProcessingTask,
    ) {
        try {
            val startTime = System.currentTimeMillis()
            action.execute()
            // Wall-clock duration: for example, a start of 1000 and an end of 1250 logs 250ms.
            val duration = System.currentTimeMillis() - startTime
            log.d("Successfully applied recommendation: $recommendations, took: ${duration}ms")
        } catch (e: ProcessingRecommendationFailedException) {
            log.i("Unable to apply recommendation: $recommendations", e)
        } catch (e: ProcessingRecommendationSupersededException) {
            log.i("Recommendation(s): $recommendations was superseded. ${e.message}")
        } catch (e: Exception) {
            log.e("FATAL: Unable to apply recommendation: $recommendations", e)
        }
    }
}
