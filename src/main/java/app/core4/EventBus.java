package app.core4;

import app.channel.BufferOverflow;
import app.flow2.EventChannel;
import app.flow2.FlowUtils;

public final class EventBus {
    /**
     * Built once with the bus; every reader of this field shares the same channel.
     */
    public final EventChannel events = FlowUtils.createChannel(
            0, Integer.MAX_VALUE, BufferOverflow.DROP_LATEST, 1
    );
}
