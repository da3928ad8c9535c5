package io.mimi.sdk.testflow.activity

import io.mimi.sdk.core.model.tests.MimiTestConfiguration

/**
 * Task responsible for emitting the test configuration.
 *
 * @param viewModel The ViewModel containing the necessary data and methods.
 * @param configuration The test configuration to be used in the task.
 */
internal class EmitTestConfigurationTask(private val viewModel: TestFlowViewModel,
    private val configuration: MimiTestConfiguration) {
    /**
     * Executes the task to emit the test configuration.
     *
     */
    internal suspend fun execute() {
        // Initiate a hearing test flow with the given configuration and emit the result to the shared flow
        viewModel.sharedFlow.emit(viewModel.startFlow(configuration, true))
    }
}
