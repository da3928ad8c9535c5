package app.coroutines

import app.coroutines2.Failure
import io.mimi.sdk.core.internal.processing.recommendation.ProcessingRecommendationFailedException

/**
 * Runs one step of applying a processing recommendation. A step that throws, or that answers with
 * a [Failure], stops the recommendation: it surfaces as [ProcessingRecommendationFailedException]
 * named by [processName], with the original error as its cause.
 */
@Throws(ProcessingRecommendationFailedException::class)
suspend fun safeCall(processName: String, block: suspend () -> Any?) {
    val result = try {
        block()
    } catch (e: Exception) {
        throw ProcessingRecommendationFailedException(processName, e)
    }
    if (result is Failure) {
        throw ProcessingRecommendationFailedException(processName, result.exception)
    }
}
