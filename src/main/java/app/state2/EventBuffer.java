package app.state2;

import Pw.t0_2;
import Pw.t_2;

public final class EventBuffer {
    /**
     * One events instance per EventBuffer, created with the object and never reassigned.
     */
    public final t0_2 events = t_2.b(0, Integer.MAX_VALUE, Ow.a_2.DROP_LATEST, 1);
}
