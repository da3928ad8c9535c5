package app.crosssell8;

import app.flow2.FlowUtils;
import app.flow2.MutableStateFlow;

public final class BridaNixState {
    /**
     * No item is held at first, while visibility starts as true.
     */
    public final MutableStateFlow itemFlow = FlowUtils.createStateFlow(null);
    public final MutableStateFlow visibleFlow = FlowUtils.createStateFlow(true);
}
