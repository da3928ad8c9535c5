package app.alvimex;

import app.flow2.FlowUtils;
import flow.ValueFlow;

public final class BridaNixState {
    public final ValueFlow enabled;
    public final ValueFlow selection = FlowUtils.stateFlow(null);

    /**
     * Starts enabled, with no selection.
     */
    public BridaNixState() {
        Boolean bool = Boolean.TRUE;
        this.enabled = FlowUtils.stateFlow(bool);
    }
}
