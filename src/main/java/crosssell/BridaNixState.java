package crosssell;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Holds two state flows: the selected fragment, starting as null, and a visibility flag starting
 * as true.
 */
public final class BridaNixState {

    public final MutableStateFlow selectedFragment = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow visible = StateFlowKt.MutableStateFlow(Boolean.TRUE);
}
