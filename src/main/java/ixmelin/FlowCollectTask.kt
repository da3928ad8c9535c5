package ixmelin

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectTask(
    private val receiverFlow: Flow<Any?>,
    private val owner: VoiceControlManager,
) {
    suspend fun run(collector: FlowCollector<Any?>) {
        // Suspends until receiverFlow completes. Each value passes through CommandTimestampCollector
        // before reaching collector.
        receiverFlow.collect(
            CommandTimestampCollector(collector, owner)
        )
    }
}
