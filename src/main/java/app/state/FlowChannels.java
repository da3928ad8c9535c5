/*
 * Creates input and output shared flows, each with no replay and an Integer.MAX_VALUE buffer;
 * under DROP_LATEST an emission into a full buffer is discarded rather than suspending the
 * emitter.
 */
package app.state;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import kotlinx.coroutines.channels.BufferOverflow;

public final class FlowChannels {
    public final MutableSharedFlow input;
    public final MutableSharedFlow output;

    public FlowChannels() {
        BufferOverflow bufferOverflow = BufferOverflow.DROP_LATEST;
        this.input = SharedFlowKt.MutableSharedFlow(0, Integer.MAX_VALUE, bufferOverflow);
        this.output = SharedFlowKt.MutableSharedFlow(0, Integer.MAX_VALUE, bufferOverflow);
        SharedFlowKt.MutableSharedFlow(0, Integer.MAX_VALUE, bufferOverflow);
    }
}
