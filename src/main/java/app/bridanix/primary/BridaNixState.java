package app.bridanix.primary;

import app.flow2.FlowUtils;
import app.flow2.MutableStateFlow;

public final class BridaNixState {
    public final MutableStateFlow loading;
    public final MutableStateFlow visible;

    /**
     * loading starts as null and visible starts as true.
     */
    public BridaNixState() {
        this.loading = FlowUtils.createStateFlow(null);
        Boolean bl2 = true;
        this.visible = FlowUtils.createStateFlow(bl2);
    }
}
