/*
 * Holds the selected fragment, which starts as null, and a visibility flag, which starts as true,
 * as mutable state flows.
 */
package app.crosssell5;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class BridaNixState {

    public final MutableStateFlow selectedFragment = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow visible = StateFlowKt.MutableStateFlow(true);

}
