/*
 * Holds an enabled flag that starts false, and an event SharedFlow that replays its last 150
 * events and drops the oldest rather than suspending emitters.
 */
package app.audio8;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class EventBufferHolder {
    public final MutableStateFlow enabled = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(150, 0, BufferOverflow.DROP_OLDEST);

}
