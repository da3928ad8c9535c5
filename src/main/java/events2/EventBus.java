package events2;

import Pw.t0_2;
import Pw.t_2;

import kotlinx.coroutines.channels.BufferOverflow;

public final class EventBus
{
   public final t0_2 events;

   public EventBus()
   {
      // With DROP_LATEST, an event that finds the buffer full is discarded instead of suspending
      // the sender.
      this.events = t_2.b(0, 1, BufferOverflow.DROP_LATEST, 1);
   }
}
