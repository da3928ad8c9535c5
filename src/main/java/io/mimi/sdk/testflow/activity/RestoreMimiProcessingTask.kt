/*
 * Asks the action handler's playback handler to restore processing, then logs the outcome. A
 * failure is logged as a warning, and a success or a missing handler is logged at debug level.
 * Nothing is returned or rethrown.
 */
package io.mimi.sdk.testflow.activity

import android.util.Log
import callbacks.ProcessingCallbacks
import logging.createLogEntry
import app.coroutines2.InterruptedSuccess
import app.coroutines2.InterruptedFailure as TaskFailure

/**
 * Handles the restoration of Mimi processing after a hearing test.
 *
 */
internal class RestoreMimiProcessingTask(private val viewModel: TestFlowViewModel) {
    /**
     * Executes the task to restore audio processing.
     *
     */
    internal suspend fun execute() {
        val handler = viewModel.actionHandler.audioPlaybackHandler

        // With no handler, the safe call sends no request and yields null, which the null branch
        // below logs.
        val result = handler?.restorePlaybackMetadata(ProcessingCallbacks(21))

        when (result) {
            is TaskFailure -> createLogEntry(viewModel.logger.tag, Log.WARN, "Failed to restore Mimi Processing after hearing test: $result", null)
            is InterruptedSuccess -> createLogEntry(
                viewModel.logger.tag,
                Log.DEBUG,
                "Mimi Processing state was successfully restored after hearing test",
                null
            )
            null -> createLogEntry(viewModel.logger.tag, Log.DEBUG, "Mimi Processing was unavailable to restore", null)
        }
    }
}
