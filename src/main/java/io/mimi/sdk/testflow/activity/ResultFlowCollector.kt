package io.mimi.sdk.testflow.activity

import io.mimi.sdk.testflow.activity.TestFlowEventHandler as EventCollector

/**
 * Collector for testflow results.
 *
 */
internal class ResultFlowCollector(private val activity: TestFlowActivity) {
    /**
     * This function collects events from the ViewModel's flow.
     *
     */
    internal suspend fun collectEvents() {
        // 16 selects which of the collector's handlers runs
        activity.viewModel.flowCollector.collect(EventCollector(activity, 16))
    }
}
