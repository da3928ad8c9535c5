package crosssell;

import app.flow2.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class BridaNixState {

    /**
     * No fragment is selected at first, and the fragment starts visible.
     */
    public final MutableStateFlow selectedFragment = FlowUtils.stateFlow(null);
    public final MutableStateFlow visible = FlowUtils.stateFlow(Boolean.TRUE);
}
