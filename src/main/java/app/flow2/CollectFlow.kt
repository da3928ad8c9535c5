package app.flow2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 4 is onEach: [action] (a suspend (value) -> Unit) runs on every upstream value before it is
 * passed on. No other kind has a caller on the start path.
 */
class CollectFlow(private val upstream: Flow<*>, private val action: Any?, private val kind: Int) : Flow<Any?> {
    /**
     * Kind 16 (app.marketplace.ProfileUpdater) is a map with no action: each upstream value (the
     * cross-selling config, null while there is none) is passed on as whether there is one.
     */
    constructor(upstream: Flow<*>, kind: Int) : this(upstream, null, kind)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        if (kind == 16) {
            upstream.collect { collector.emit(it != null) }
            return
        }
        check(kind == 4) { "CollectFlow kind $kind" }
        @Suppress("UNCHECKED_CAST")
        val onEach = action as suspend (Any?) -> Unit
        upstream.collect {
            onEach(it)
            collector.emit(it)
        }
    }
}
