/*
 * Holds a shared event flow with no replay and an unbounded extra buffer, so emitters need not
 * suspend while collectors catch up.
 */
package app.core4;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class EventBus {
    /**
     * With replay 0, an event emitted while no collector is subscribed is not kept for later
     * subscribers.
     */
    public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(
            0, Integer.MAX_VALUE, BufferOverflow.DROP_LATEST
    );
}
