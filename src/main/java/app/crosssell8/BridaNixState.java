/*
 * Holds two observable states: itemFlow starts as null and visibleFlow starts as true. Each flow
 * keeps only its latest value.
 */
package app.crosssell8;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class BridaNixState {
    public final MutableStateFlow itemFlow = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow visibleFlow = StateFlowKt.MutableStateFlow(true);
}
