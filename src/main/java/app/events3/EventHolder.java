/*
 * Holds an event stream with no replay, so late subscribers miss earlier events. The extra buffer
 * is Integer.MAX_VALUE, so DROP_LATEST applies only once that capacity is full.
 */
package app.events3;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class EventHolder {

    public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, Integer.MAX_VALUE, BufferOverflow.DROP_LATEST);

}
