package app.flow2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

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

    /**
     * With an action and no kind (app.audio6.VoiceControlInitializer): a suspend (collector,
     * throwable) -> Unit is catch, any other action (a suspend collector -> Unit) is onStart.
     */
    constructor(upstream: Flow<*>, action: Any?) : this(upstream, action, if (action is Function3<*, *, *, *>) CATCH else ON_START)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        if (kind == ON_START) {
            @Suppress("UNCHECKED_CAST")
            upstream.onStart { (action as suspend FlowCollector<Any?>.() -> Unit).invoke(this) }.collect(collector)
            return
        }
        if (kind == CATCH) {
            @Suppress("UNCHECKED_CAST")
            upstream.catch { e -> (action as suspend FlowCollector<Any?>.(Throwable) -> Unit).invoke(this, e) }.collect(collector)
            return
        }
        if (kind == 4 && action is FlowCollector<*>) {
            // A collector as the action (WakeWordCollector) gets each value as it passes.
            @Suppress("UNCHECKED_CAST")
            val each = action as FlowCollector<Any?>
            upstream.collect {
                each.emit(it)
                collector.emit(it)
            }
            return
        }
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

    private companion object {
        const val ON_START = -1
        const val CATCH = -2
    }
}
