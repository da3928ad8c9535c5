package app.events9;

import app.flow2.EventChannel;
import app.flow2.FlowUtils;
import kotlinx.coroutines.channels.BufferOverflow;

public final class EventBuffer {
    /**
     * With DROP_LATEST, a new event is dropped when the buffer is full, and the sender does not
     * suspend.
     */
    public final EventChannel events = FlowUtils.sharedFlow(0, 1, BufferOverflow.DROP_LATEST, 1);
}
