/*
 * Holds two state flows: enabled, which starts at true, and selection, which starts at null.
 */
package app.alvimex;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class BridaNixState {
    public final MutableStateFlow enabled;
    public final MutableStateFlow selection = StateFlowKt.MutableStateFlow(null);

    public BridaNixState() {
        Boolean bool = Boolean.TRUE;
        this.enabled = StateFlowKt.MutableStateFlow(bool);
    }
}
