/*
 * Holds two observable values: a fragment slot that starts as null and an enabled flag that starts
 * as true.
 */
package app.crosssell2;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class BridaNixState {

    public final MutableStateFlow fragmentState = StateFlowKt.MutableStateFlow(null);

    public final MutableStateFlow enabledState = StateFlowKt.MutableStateFlow(Boolean.TRUE);

}
