/*
 * Holds a shared event flow with no replay and one buffer slot. While that slot is full, a new
 * emit is dropped and does not suspend.
 */
package events2;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import kotlinx.coroutines.channels.BufferOverflow;

public final class EventBus
{
   public final MutableSharedFlow events;

   public EventBus()
   {
      this.events = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_LATEST);
   }
}
