package flowconfig;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Builds a shared flow with no replay whose extra buffer depends on kind: 1 gives an unbounded
 * buffer, any other value a buffer of one.
 */
public final class SharedFlowHolder {

    public final MutableSharedFlow flow;

    public SharedFlowHolder(int kind) {
        switch (kind) {
            case 1:
                flow = SharedFlowKt.MutableSharedFlow(0, Integer.MAX_VALUE, BufferOverflow.DROP_LATEST);
                break;
            default:
                // With DROP_LATEST, emitting into a full buffer drops the new value instead of
                // suspending the emitter.
                flow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_LATEST);
                break;
        }
    }
}
