package app.auth;

import app.flow2.EventChannel;
import app.flow2.FlowUtils;

import channels.BufferOverflow;

public final class FlowPair {
    public final EventChannel input;
    public final EventChannel output;

    /**
     * Two separate channels with the same drop-newest-when-full policy. Events sent on one never
     * appear on the other.
     */
    public FlowPair() {
        BufferOverflow bufferOverflow = BufferOverflow.DROP_LATEST;
        this.input = FlowUtils.createChannel(0, Integer.MAX_VALUE, bufferOverflow, 1);
        this.output = FlowUtils.createChannel(0, Integer.MAX_VALUE, bufferOverflow, 1);
    }
}
