package app.bridanix.secondary;

import app.flow2.FlowUtils;
import app.flow2.MutableStateFlow;

public final class BridaNixStateHolder {
    public final MutableStateFlow loading;
    public final MutableStateFlow visible;

    /**
     * loading starts as null and visible starts as true.
     */
    public BridaNixStateHolder() {
        this.loading = FlowUtils.createStateFlow(null);
        Boolean bl2 = true;
        this.visible = FlowUtils.createStateFlow(bl2);
    }
}
