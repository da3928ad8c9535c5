/*
 * Applies an on/off value to the controller's applicators as a suspend action that the session
 * runs. It takes the controller's mutex and refuses to turn processing on while interrupted. A
 * disable made during an interruption becomes the value to restore afterwards.
 */
package processing2

import app.coroutines2.Failure
import app.coroutines2.ProcessingResult
import app.coroutines2.Stop
import io.mimi.sdk.core.controller.processing.ProcessingParameterRefusedException

internal class SetProcessingEnabledAction(
    private val controller: ProcessingController,
    private val enabled: Boolean,
) : suspend ((Any?) -> Unit) -> ProcessingResult {

    override suspend operator fun invoke(scope: (Any?) -> Unit): ProcessingResult {
        // Because the mutex is shared, this waits while setEnabled or removeInterruption runs, and
        // the interruption state cannot change during the action.
        controller.mutex.lock()
        try {
            if (controller.isInterrupted() && enabled) {
                return Failure(
                    ProcessingParameterRefusedException("Cannot enable Processing while it is interrupted")
                )
            }

            // Apply the value through the parameter's applicators
            val result = controller.notifyApplicators(enabled, scope)

            // Check for interruption again after applying
            if (controller.isInterrupted() && result == Stop.INSTANCE) {
                // Save the new (false) value to restore later
                controller.savedEnabledState = false
            }

            return result
        } finally {
            controller.mutex.unlock()
        }
    }
}
