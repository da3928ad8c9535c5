/*
 * Holds two observable state flows: value starts at null and visible at true, so a view begins
 * shown with no value.
 */
package app.bridanix;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ViewState {
    public final MutableStateFlow value;
    public final MutableStateFlow visible;

    public ViewState() {
        Boolean visible = Boolean.TRUE;
        this.value = StateFlowKt.MutableStateFlow(null);
        this.visible = StateFlowKt.MutableStateFlow(visible);
    }
}
