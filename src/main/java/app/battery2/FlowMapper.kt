package app.battery2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow operator that wraps [upstream] and hands each value on to the collector. [priority] is the
 * variant number its call sites pass (3 device state, 4 hearing-mode state, 11 gesture calibration,
 * 12 scan results, 14 shortcuts, ...); every variant forwards the upstream values in order and
 * completes or fails with the upstream.
 */
class FlowMapper(
    val upstream: Flow<*>,
    val priority: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value -> collector.emit(value) }
    }
}
