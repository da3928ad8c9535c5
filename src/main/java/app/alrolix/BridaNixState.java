/*
 * Two observable state holders: current starts as null and enabled starts as true, and collectors
 * see each update.
 */
package app.alrolix;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class BridaNixState {
    public final MutableStateFlow current = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow enabled = StateFlowKt.MutableStateFlow(Boolean.TRUE);
}
