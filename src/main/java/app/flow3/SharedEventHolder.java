package app.flow3;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import kotlinx.coroutines.channels.BufferOverflow;

/**
 * Emitters never wait here, so a slow collector misses events sent in the meantime.
 */
public final class SharedEventHolder {
    // No replay, one buffered event; newer events are dropped while the buffer is full
    public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_LATEST);
}
