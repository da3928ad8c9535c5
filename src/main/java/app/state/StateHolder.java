/*
 * Holds a state flow that starts as the empty list, so collectors first see no items.
 */
package app.state;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.collections.EmptyList;

public final class StateHolder {
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
}
