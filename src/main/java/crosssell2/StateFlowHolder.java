package crosssell2;

import app.flow2.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateFlowHolder {
    public final MutableStateFlow nullStateFlow;
    public final MutableStateFlow trueStateFlow;

    public StateFlowHolder() {
        // nullStateFlow starts out null, while trueStateFlow starts at TRUE.
        Boolean type = null;
        this.nullStateFlow = FlowUtils.createStateFlow(type);
        this.trueStateFlow = FlowUtils.createStateFlow(Boolean.TRUE);
    }
}
