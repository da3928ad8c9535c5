/*
 * Event stream with no replay and a buffer of one; while that slot is full, a newly emitted event
 * is dropped rather than waiting.
 */
package app.events9;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;

public final class EventBuffer {
    public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_LATEST);
}
