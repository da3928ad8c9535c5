/*
 * Creates two shared flows with no replay, so a collector sees only values emitted after it
 * subscribes. Because the overflow policy is DROP_LATEST, emit never suspends.
 */
package quaridex.data;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class DropLatestChannels {
    public final MutableSharedFlow eventsFlow;
    public final MutableSharedFlow stateFlow;

    public DropLatestChannels() {
        // Unbounded buffers that drop the newest value when full.
        BufferOverflow overflow = BufferOverflow.DROP_LATEST;
        eventsFlow = SharedFlowKt.MutableSharedFlow(0, Integer.MAX_VALUE, overflow);
        stateFlow = SharedFlowKt.MutableSharedFlow(0, Integer.MAX_VALUE, overflow);
    }
}
