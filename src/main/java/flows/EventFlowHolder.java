package flows;

import channels.OverflowStrategy;
import app.flow2.EventChannel;
import app.flow2.FlowUtils;

public final class EventFlowHolder {
    public final EventChannel eventFlow;

    public EventFlowHolder() {
        OverflowStrategy strategy = OverflowStrategy.DROP_LATEST;
        // Each holder gets its own channel. DROP_LATEST discards the newly sent event when the
        // buffer is full.
        this.eventFlow = FlowUtils.createEventChannel(0, Integer.MAX_VALUE, strategy, 1);
    }
}
