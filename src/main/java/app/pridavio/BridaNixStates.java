/*
 * Holds two observable states: selectedFragment, which starts at null, and visible, which starts
 * at true.
 */
package app.pridavio;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class BridaNixStates {
    public final MutableStateFlow selectedFragment = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow visible = StateFlowKt.MutableStateFlow(Boolean.TRUE);
}
