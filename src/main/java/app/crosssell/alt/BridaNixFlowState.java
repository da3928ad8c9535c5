/*
 * Holds two observable states for a consumer to collect: the selected fragment, starting at null,
 * and a visibility flag, starting at true.
 */
package app.crosssell.alt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class BridaNixFlowState {

    public final MutableStateFlow selectedFragment = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow visible = StateFlowKt.MutableStateFlow(true);

}
