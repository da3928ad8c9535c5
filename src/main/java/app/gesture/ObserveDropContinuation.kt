/*
 * Drains the state's scroll requests, buffered with argument 2, into a no-op collector.
 */
package app.gesture

import collectors.NoOpCollector
import flows.FlowOps

suspend fun DragState.observeDropContinuation() {
    val flow = FlowOps.buffered(this.scrollRequests, 2)
    flow.collect(NoOpCollector.INSTANCE)
}
