/*
 * Wraps one shared flow with no replay and an Integer.MAX_VALUE buffer, created when the holder
 * is.
 */
package app.auth;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import kotlinx.coroutines.channels.BufferOverflow;

public final class EventQueueHolder {
    public final MutableSharedFlow queue = SharedFlowKt.MutableSharedFlow(0, Integer.MAX_VALUE, BufferOverflow.DROP_LATEST);
}
