package app.flow3;

import Pw.t0_2;
import Pw.t_2;

import channels.BufferOverflow;

/**
 * Emitters never wait here, so a slow collector misses events sent in the meantime.
 */
public final class SharedEventHolder {
    // No replay, one buffered event; newer events are dropped while the buffer is full
    public final t0_2 events = t_2.b(0, 1, BufferOverflow.DROP_LATEST, 1);
}
