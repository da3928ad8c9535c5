/*
 * Holds two Boolean state flows. One starts at null until a value is set, and the other starts at
 * true.
 */
package crosssell2;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateFlowHolder {
    public final MutableStateFlow nullStateFlow;
    public final MutableStateFlow trueStateFlow;

    public StateFlowHolder() {
        Boolean type = null;
        this.nullStateFlow = StateFlowKt.MutableStateFlow(type);
        this.trueStateFlow = StateFlowKt.MutableStateFlow(Boolean.TRUE);
    }
}
