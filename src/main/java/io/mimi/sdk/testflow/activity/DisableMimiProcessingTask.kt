package io.mimi.sdk.testflow.activity

import android.util.Log
import callbacks.ProcessingCallbacks
import logging.createLogEntry
import app.coroutines2.InterruptedSuccess
import app.coroutines2.InterruptedFailure as TaskFailure

/**
 * Handles disabling Mimi Processing for hearing tests.
 *
 */
internal class DisableMimiProcessingTask(private val viewModel: TestFlowViewModel) {
    /**
     * Executes the task to disable Mimi Processing for hearing tests.
     *
     */
    internal suspend fun execute() {
        // The handler may be null. In that case no request is sent, the result is null, and this
        // is logged at debug level rather than as a failure. A TaskFailure is only logged as a
        // warning and is not passed on to the caller.
        val handler = viewModel.stepHandler.activeDallaLinHandler

        // Send a request to disable Mimi Processing for hearing tests
        val result = handler?.submitPlaybackMetadata(ProcessingCallbacks(21))

        // Handle the result
        when (result) {
            // If there is an error, log a warning
            is TaskFailure -> createLogEntry(viewModel.logger.tag, Log.WARN, "Failed to disable Mimi Processing for hearing test: $result", null)
            // If Mimi Processing was successfully disabled, log a debug message
            is InterruptedSuccess -> createLogEntry(
                viewModel.logger.tag,
                Log.DEBUG,
                "Mimi Processing was successfully disabled for hearing test",
                null
            )
            // If the result is null, log a debug message
            null -> createLogEntry(viewModel.logger.tag, Log.DEBUG, "Mimi Processing was unavailable to disable", null)
        }
    }
}
