/*
 * Turns processing off while a hearing test interrupts it, then restores the earlier on/off state.
 * setEnabled records one interruption under a fixed key and saves whether processing was on.
 * removeInterruption reapplies that saved value and clears the key. Both methods and
 * SetProcessingEnabledAction hold the same mutex, so interruption changes and applied values never
 * interleave.
 */
package processing2

import app.coroutines2.Failure
import app.coroutines2.InterruptedFailure
import app.coroutines2.InterruptedSuccess
import app.coroutines2.ProcessingResult
import app.coroutines2.Stop
import events2.PlaybackMetadata
import graph.GraphPropertyGetter
import kotlinx.coroutines.sync.Mutex
import processing.ParameterUpdateHandler
import processing.ProcessingParameter

internal class ProcessingController(
    session: GraphPropertyGetter,
    handler: ParameterUpdateHandler
) : ProcessingParameter(
    false,
    parameterName = "isEnabledProcessingParameter",
    session = session,
    parameterHandler = handler
) {

    // Serializes applying the value and changing the interruption state.
    internal val mutex = Mutex()
    /**
     * Only one key is ever stored, so this holds zero or one entry; non-empty means interrupted.
     */
    private val stopReasons = mutableMapOf<String, PlaybackMetadata>()
    /**
     * Value that removeInterruption restores, or null when none is pending;
     * SetProcessingEnabledAction also writes false here.
     */
    var savedEnabledState: Boolean? = null

    /**
     * Sets the value through the session, using [SetProcessingEnabledAction].
     */
    override suspend fun apply(value: Any?): Any {
        val enabled = value as Boolean
        return session.execute(
            id = "apply",
            action = SetProcessingEnabledAction(this, enabled)
        )
    }

    suspend fun setEnabled(metadata: PlaybackMetadata): Any {
        mutex.lock()
        try {
            // Testflow mimification is a special case where we allow the interruption to happen multiple times.
            if (stopReasons.containsKey("testflowStopMimification")) {
                // A repeated submit returns success without reapplying, and the first metadata
                // stays stored.
                return InterruptedSuccess(true)
            }

            if (isInterrupted()) {
                stopReasons["testflowStopMimification"] = metadata
                return InterruptedSuccess(true)
            }

            val wasEnabled = this.currentValue() as Boolean

            if (wasEnabled) {
                // Calls the parent's apply, not this override, because the override's action locks
                // this same mutex and a kotlinx Mutex is not reentrant. Example: processing on,
                // applying false returns Stop, and true is saved for restore.
                val result = super@ProcessingController.apply(false) as ProcessingResult
                // Stop is the only success; on Failure nothing is recorded, so isInterrupted()
                // reports false.
                return when (result) {
                    is Stop -> {
                        savedEnabledState = true // Save the enabled state
                        stopReasons["testflowStopMimification"] = metadata
                        InterruptedSuccess(true)
                    }

                    is Failure -> InterruptedFailure(result.exception, isInterrupted())
                    else -> throw IllegalStateException("Unexpected result: $result")
                }
            } else {
                // Processing is already off, so nothing is applied, but the interruption is still
                // recorded and restore reapplies false.
                savedEnabledState = false
                stopReasons["testflowStopMimification"] = metadata
                return InterruptedSuccess(isInterrupted())
            }
        } finally {
            mutex.unlock()
        }
    }

    suspend fun removeInterruption(metadata: PlaybackMetadata): Any {
        mutex.lock()
        try {
            val isTestflowStopMimificationFlow =
                stopReasons.containsKey("testflowStopMimification")

            if (!isTestflowStopMimificationFlow) {
                isInterrupted()
            }

            // If this is the last stop reason, restore the saved state
            if (stopReasons.size == 1 && stopReasons.containsKey("testflowStopMimification")) {
                // Since only one key exists, this branch runs whenever an interruption is pending;
                // with no saved value it throws, and finally still unlocks.
                val savedValue = savedEnabledState
                    ?: throw IllegalStateException("Error: No value to restore for isEnabled")
                // Uses the parent's apply for the same mutex reason; for example, a saved true
                // turns processing back on.
                val result = super.apply(savedValue) as ProcessingResult
                // On Failure, the key and saved value stay, so the controller remains interrupted
                // and restore can be retried.
                return when (result) {
                    is Stop -> {
                        savedEnabledState = null
                        stopReasons.remove("testflowStopMimification")
                        InterruptedSuccess(false)
                    }

                    is Failure -> InterruptedFailure(result.exception, isInterrupted())
                    else -> throw IllegalStateException("Unexpected result: $result")
                }
            } else {
                // No interruption is pending, so nothing is restored and the result reports false.
                stopReasons.remove("testflowStopMimification")
                return InterruptedSuccess(isInterrupted())
            }
        } finally {
            mutex.unlock()
        }
    }

    fun isInterrupted(): Boolean = stopReasons.isNotEmpty()

    /** [setEnabled]: the hearing test turns processing off for as long as it runs. */
    suspend fun submitPlaybackMetadata(metadata: PlaybackMetadata): Any = setEnabled(metadata)

    /** [removeInterruption]: the hearing test gives processing back. */
    suspend fun restorePlaybackMetadata(metadata: PlaybackMetadata): Any = removeInterruption(metadata)
}
