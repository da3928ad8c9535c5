package app.stream

import app.concurrent.LaunchScope
import app.state.ComposeStateHolder

// Collects the events into a fresh list, collector mode 1.
internal class CollectStatusSuspend(
    val owner: DataSource,
    val source: ComposeStateHolder,
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        // Each run gets a new list; this differs from the items collector only in passing mode 1.
        val dest = ArrayList<Any?>()
        val collector = DeviceInfoContinuation(dest, source, 1)
        owner.events.collect(collector)
    }
}
