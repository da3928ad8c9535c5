package app.alrolix;

import app.flow2.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class BridaNixState {
    /**
     * current starts null, so readers must handle having no value. enabled starts true.
     */
    public final MutableStateFlow current = FlowUtils.mutableStateFlow(null);
    public final MutableStateFlow enabled = FlowUtils.mutableStateFlow(Boolean.TRUE);
}
