package io.mimi.sdk.testflow.activity

import android.util.Log
import dallalin.DallaLinFailedEvent
import dallalin.TestFailure
import app.auth4.currentUserFlow
import io.mimi.sdk.core.MimiCoreException
import logging.createLogEntry

/**
 * Responsible for loading test type configurations.
 *
 */
internal class LoadTestTypeConfigurationsTask(private val viewModel: TestFlowViewModel) {
    /**
     * Executes the task to load test type configurations.
     *
     */
    internal suspend fun execute() {
        // Only MimiCoreException is caught; any other exception reaches the caller and nothing is
        // emitted. The failure event uses the localized message, or an empty string when that is
        // null.
        try {
            // Check if the user is authenticated
            if (viewModel.userController.currentUserFlow.state.value.user == null)
                // The missing user is thrown as a MimiCoreException so it takes the same path as a
                // failed fetch: a warning log and then a DallaLinFailedEvent.
                throw MimiCoreException.Generic("The user seems not to be authenticated.")

            // Fetch the test type configuration
            val fetchedConfiguration = viewModel.eventMapper.fetchTestTypeConfiguration()

            // Resolve the launch for the configuration
            val launch = viewModel.resultMapper.resolveLaunch(fetchedConfiguration)

            // Map the launch to the result
            val result = viewModel.mapResult(launch)

            // Emit the result to the shared flow
            viewModel.sharedFlow.emit(result)
        } catch (exception: MimiCoreException) {
            // Log the exception
            createLogEntry(viewModel.logger.tag, Log.WARN, "Failed getting the test type configurations", exception)
            // Create a new [DallaLinFailedEvent] with the exception localized message
            val event = DallaLinFailedEvent(TestFailure(exception.localizedMessage.orEmpty()))

            // Emit the event to the shared flow
            viewModel.sharedFlow.emit(event)
        } // end catch
    } // end execute
}
