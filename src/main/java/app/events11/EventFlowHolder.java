package app.events11;

import app.channels.OverflowPolicy;
import app.flow2.EventChannel;
import app.flow2.FlowUtils;

public final class EventFlowHolder {
    /**
     * Created per instance, so separate holders never share one event stream.
     */
    public final EventChannel events = FlowUtils.sharedFlow(0, Integer.MAX_VALUE, OverflowPolicy.DROP_LATEST, 1);
}
