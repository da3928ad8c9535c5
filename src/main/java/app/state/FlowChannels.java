package app.state;

import app.flow2.EventChannel;
import app.flow2.FlowUtils;

import channels.BufferOverflow;

public final class FlowChannels {
    public final EventChannel input;
    public final EventChannel output;

    public FlowChannels() {
        BufferOverflow bufferOverflow = BufferOverflow.DROP_LATEST;
        // DROP_LATEST: once the buffer is full, new events are dropped instead of suspending the
        // sender.
        this.input = FlowUtils.createChannel(0, Integer.MAX_VALUE, bufferOverflow, 1);
        this.output = FlowUtils.createChannel(0, Integer.MAX_VALUE, bufferOverflow, 1);
        FlowUtils.createChannel(0, Integer.MAX_VALUE, bufferOverflow, 1);
    }
}
