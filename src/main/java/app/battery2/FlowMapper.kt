package app.battery2

import app.anc.AncMode
import app.hearing.model.SuperhearingMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow operator that wraps [upstream] and hands each value on to the collector. [priority] is the
 * variant number its call sites pass (3 device state, 4 hearing-mode state, 11 gesture calibration,
 * 12 scan results, 14 shortcuts, ...); every variant forwards the upstream values in order and
 * completes or fails with the upstream. Variant 4 hands each AncMode on as the SuperhearingMode of
 * the same name, carrying its gain (0 when unset; OFF carries none), as its collectors expect.
 */
class FlowMapper(
    val upstream: Flow<*>,
    val priority: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value -> collector.emit(if (priority == 4) toSuperhearingMode(value as AncMode) else value) }
    }

    private fun toSuperhearingMode(mode: AncMode): SuperhearingMode = when (mode) {
        AncMode.ANC -> SuperhearingMode.ANC.also { it.gain = mode.gain ?: 0f }
        AncMode.TRANSPARENCY -> SuperhearingMode.TRANSPARENCY.also { it.gain = mode.gain ?: 0f }
        AncMode.OFF -> SuperhearingMode.OFF
    }
}
