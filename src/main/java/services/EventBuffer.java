/*
 * Holds a hot event flow with no replay.
 */
package services;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;

public final class EventBuffer {

    public final MutableSharedFlow events;

    public EventBuffer() {
        // Emissions with no collector are lost; the huge extra buffer lets emit return without
        // suspending while collectors lag.
        MutableSharedFlow channel = SharedFlowKt.MutableSharedFlow(0, Integer.MAX_VALUE, BufferOverflow.DROP_LATEST);
        events = channel;
    }
}
