/*
 * Holds two state flows for observers: loading starts as null and visible starts as true.
 */
package app.bridanix.primary;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class BridaNixState {
    public final MutableStateFlow loading;
    public final MutableStateFlow visible;

    public BridaNixState() {
        this.loading = StateFlowKt.MutableStateFlow(null);
        Boolean bl2 = true;
        this.visible = StateFlowKt.MutableStateFlow(bl2);
    }
}
