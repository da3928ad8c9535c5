/*
 * Creates two separate shared flows, input and output, each with no replay and an
 * Integer.MAX_VALUE buffer; under DROP_LATEST, emitting into a full buffer discards the new value
 * instead of suspending.
 */
package app.auth;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import kotlinx.coroutines.channels.BufferOverflow;

public final class FlowPair {
    public final MutableSharedFlow input;
    public final MutableSharedFlow output;

    public FlowPair() {
        BufferOverflow bufferOverflow = BufferOverflow.DROP_LATEST;
        this.input = SharedFlowKt.MutableSharedFlow(0, Integer.MAX_VALUE, bufferOverflow);
        this.output = SharedFlowKt.MutableSharedFlow(0, Integer.MAX_VALUE, bufferOverflow);
    }
}
