package ixmelin

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes the recogniser's commands on to [collector], first noting the time of each in
 * [VoiceControlManager.lastTimestamp] (the start of the 4000 ms speech window of
 * [VadGateCollector]).
 */
class CommandTimestampCollector(
    private val collector: FlowCollector<Any?>,
    private val owner: VoiceControlManager,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        owner.lastTimestamp = System.currentTimeMillis()
        collector.emit(value)
    }
}
