/*
 * Runs a supplied apply function under a time limit. Exceptions and timeouts become
 * ApplicatorError results instead of propagating. applyWithTimeout wraps applyValue, and when the
 * result is NoOp it stores the value in dispatcher as a PresetRequest.
 */
package processing

import app.applied.AppliedValue
import app.coroutines2.ApplicatorError
import app.coroutines2.ApplicatorResult
import app.coroutines2.NoOp
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration

class ParameterApplicator(
    private val applyFunction: suspend (Any?) -> ApplicatorResult,
    private val timeout: Duration
) {
    var dispatcher: AppliedValue = NoAppliedValue

    private suspend fun applyValue(value: Any?): ApplicatorResult = try {
        applyFunction(value)
    } catch (e: Exception) {
        ApplicatorError("Applicator threw exception: $e, while applying value: $value")
    }

    suspend fun applyWithTimeout(value: Any?): ApplicatorResult = try {
        withTimeout(timeout) { applyValue(value) }.also {
            // Only a result equal to NoOp.INSTANCE replaces dispatcher; every other result leaves
            // its previous value in place.
            if (it == NoOp.INSTANCE) dispatcher = PresetRequest(value)
        }
    } catch (e: TimeoutCancellationException) {
        ApplicatorError("Applicator exceeded timeout: ($timeout), while applying value: $value")
    }
}
