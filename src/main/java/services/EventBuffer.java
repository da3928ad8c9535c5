package services;

import app.flow2.EventChannel;
import app.flow2.FlowUtils;
import channels.OverflowPolicy;

public final class EventBuffer {

    public final EventChannel events;

    public EventBuffer() {
        // A size of Integer.MAX_VALUE means the DROP_LATEST policy should rarely apply.
        EventChannel channel = FlowUtils.createSharedFlow(0, Integer.MAX_VALUE, OverflowPolicy.DROP_LATEST, 1);
        events = channel;
    }
}
