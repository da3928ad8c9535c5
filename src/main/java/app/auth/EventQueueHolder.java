package app.auth;

import app.flow2.EventChannel;
import app.flow2.FlowUtils;

import channels.BufferOverflow;

public final class EventQueueHolder {
    /**
     * DROP_LATEST: once full, newly sent events are dropped instead of suspending the sender.
     */
    public final EventChannel queue = FlowUtils.createChannel(0, Integer.MAX_VALUE, BufferOverflow.DROP_LATEST, 1);
}
