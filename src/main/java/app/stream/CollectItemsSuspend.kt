package app.stream

import app.concurrent.LaunchScope
import app.state.ComposeStateHolder

// Collects the events into a fresh list, collector mode 0.
internal class CollectItemsSuspend(
    val owner: DataSource,
    val source: ComposeStateHolder,
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        // Each run gets a new list, so a collection never sees items left by an earlier run.
        val dest = ArrayList<Any?>()
        val collector = DeviceInfoContinuation(dest, source, 0)
        owner.events.collect(collector)
    }
}
