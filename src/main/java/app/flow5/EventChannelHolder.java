/*
 * Creates one event flow per instance; with DROP_LATEST overflow, emit never suspends, and zero
 * replay means late collectors miss earlier events.
 */
package app.flow5;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class EventChannelHolder {
    public final MutableSharedFlow events;

    public EventChannelHolder() {
        this.events = SharedFlowKt.MutableSharedFlow(0, Integer.MAX_VALUE, kotlinx.coroutines.channels.BufferOverflow.DROP_LATEST);
    }
}
