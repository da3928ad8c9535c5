package app.crosssell;

import app.flow2.FlowUtils;
import app.flow2.MutableStateFlow;

public final class BridaNixState {
    /**
     * The fragment starts as null and enabled starts as true.
     */
    public final MutableStateFlow fragmentState = FlowUtils.create(null);
    public final MutableStateFlow enabledState = FlowUtils.create(Boolean.TRUE);
}
