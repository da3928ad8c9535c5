package io.mimi.sdk.testflow.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Lifecycle collector for testflow results.
 *
 */
internal class LifecycleResultCollector(private val activity: TestFlowActivity) {
    /**
     * This function collects results during the lifecycle.
     *
     */
    internal suspend fun collectResults() {
        // The repeatOnLifecycle launches the block in a new coroutine every time the
        // lifecycle is in the CREATED state (or above) and cancels it when it falls below CREATED.
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // Create an instance of ResultFlowCollector which is responsible for
            // collecting events from the ViewModel's flow.
            val collector = ResultFlowCollector(activity)
            // Start collecting events from the flow
            collector.collectEvents()
        }
    }
}
