/*
 * Holds two observable state flows: the current fragment, starting as null, and an enabled flag,
 * starting as true.
 */
package app.crosssell;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class BridaNixState {
    public final MutableStateFlow fragmentState = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow enabledState = StateFlowKt.MutableStateFlow(Boolean.TRUE);
}
