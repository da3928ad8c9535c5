/*
 * Holds two observable flows per instance: selection, which starts null, and visible, which starts
 * true.
 */
package app.crosssell4;

public final class BridaNixState {
    public final kotlinx.coroutines.flow.MutableStateFlow selection = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    public final kotlinx.coroutines.flow.MutableStateFlow visible = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.TRUE);
}
