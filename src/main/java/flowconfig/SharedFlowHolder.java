package flowconfig;

import app.channels.OverflowPolicy;
import app.flow2.EventChannel;
import app.flow2.FlowUtils;

/**
 * Kind 1 passes Integer.MAX_VALUE as the second argument. Every other kind, including unknown
 * ones, passes 1.
 */
public final class SharedFlowHolder {

    public final EventChannel flow;

    public SharedFlowHolder(int kind) {
        switch (kind) {
            case 1:
                flow = FlowUtils.sharedFlow(0, Integer.MAX_VALUE, OverflowPolicy.DROP_LATEST, 1);
                break;
            default:
                flow = FlowUtils.sharedFlow(0, 1, OverflowPolicy.DROP_LATEST, 1);
                break;
        }
    }
}
