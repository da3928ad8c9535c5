package app.auth;

import kotlinx.coroutines.flow.MutableSharedFlow;
import app.flow2.FlowUtils;

import kotlinx.coroutines.channels.BufferOverflow;

public final class EventQueueHolder {
    /**
     * DROP_LATEST: once full, newly sent events are dropped instead of suspending the sender.
     */
    public final MutableSharedFlow queue = FlowUtils.createChannel(0, Integer.MAX_VALUE, BufferOverflow.DROP_LATEST, 1);
}
