package app.pridavio;

import app.flow2.FlowUtils;
import app.flow2.MutableStateFlow;

public final class BridaNixStates {
    /**
     * Starts with no fragment selected and visible set to true.
     */
    public final MutableStateFlow selectedFragment = FlowUtils.stateFlow(null);
    public final MutableStateFlow visible = FlowUtils.stateFlow(Boolean.TRUE);
}
