package io.mimi.sdk.testflow.activity

import dallalin.DallaLinResultEvent
import io.mimi.sdk.testflow.flowfactory.TestFlowResponse
import serialization.Store

/**
 * Task responsible for emitting test flow results as [DallaLinResultEvent]
 */
internal class EmitTestFlowResultTask(
    private val viewModel: TestFlowViewModel
) {
    internal suspend fun execute() {
        // Create a JSON adapter for the test flow response
        val testResultAdapter = Store.moshi.adapter(TestFlowResponse::class.java)

        // The response is built from the current state value. When selection is null, the test
        // type in the response is null too.
        val response = with(viewModel.stateFlow.value) {
            TestFlowResponse(
                holder.name,
                holder.headphone,
                holder.settings,
                selection?.testType,
                holder.response
            )
        }
        // The event carries the response as a JSON string, not as the object.
        val item = testResultAdapter.toJson(response)

        // Send the JSON data to the SharedFlow
        viewModel.sharedFlow.emit(DallaLinResultEvent(item))
    }
}
