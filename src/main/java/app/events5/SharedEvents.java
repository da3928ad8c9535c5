/*
 * Holds a hot event flow with no replay and one buffer slot; an emission that arrives while the
 * slot is full is dropped.
 */
package app.events5;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class SharedEvents {
    public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_LATEST);
}
