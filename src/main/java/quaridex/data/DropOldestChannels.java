/*
 * Creates two shared flows with no replay, so a collector sees only values emitted after it
 * subscribes. Because the overflow policy is DROP_OLDEST, emit never suspends; once 1000 values
 * wait on the slowest collector, the oldest one is discarded.
 */
package quaridex.data;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class DropOldestChannels {
    public final MutableSharedFlow commandFlow;
    public final MutableSharedFlow resultFlow;

    public DropOldestChannels() {
        // Buffers of 1000 values that drop the oldest value when full.
        BufferOverflow overflow = BufferOverflow.DROP_OLDEST;
        commandFlow = SharedFlowKt.MutableSharedFlow(0, 1000, overflow);
        resultFlow = SharedFlowKt.MutableSharedFlow(0, 1000, overflow);
    }
}
