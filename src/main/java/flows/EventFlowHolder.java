package flows;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class EventFlowHolder {
    public final MutableSharedFlow eventFlow;

    public EventFlowHolder() {
        BufferOverflow strategy = BufferOverflow.DROP_LATEST;
        // Each holder gets its own channel. DROP_LATEST discards the newly sent event when the
        // buffer is full.
        this.eventFlow = SharedFlowKt.MutableSharedFlow(0, Integer.MAX_VALUE, strategy);
    }

    /** The event stream under the name the battery prediction view model reads. */
    public final MutableSharedFlow getFlow() {
        return this.eventFlow;
    }
}
