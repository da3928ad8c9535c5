package app.events5;

import kotlinx.coroutines.channels.BufferOverflow;

import app.flow2.EventChannel;
import app.flow2.FlowUtils;

public final class SharedEvents {
    /**
     * DROP_LATEST discards a new event when the buffer is full instead of suspending the sender.
     */
    public final EventChannel events = FlowUtils.createEventChannel(0, 1, BufferOverflow.DROP_LATEST, 1);
}
