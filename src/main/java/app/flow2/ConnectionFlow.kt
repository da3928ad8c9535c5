package app.flow2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A fixed availability: each collector gets [available] once (the phone assistant, kind 5, is
 * always available, whatever headset is connected).
 */
class ConnectionFlow(val available: Boolean, val kind: Int) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        collector.emit(available)
    }
}
