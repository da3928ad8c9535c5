package app.events3;

import Ow.BufferOverflow;

import Pw.t0_2;
import Pw.t_2;

/**
 * Events are buffered; when the buffer is full, the newest event is dropped and the sender is not
 * blocked.
 */
public final class EventHolder {

    public final t0_2 events = t_2.b(0, Integer.MAX_VALUE, BufferOverflow.DROP_LATEST, 1);

}
