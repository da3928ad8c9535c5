package app.flow5;

import Pw.t0_2;
import Pw.t_2;

public final class EventChannelHolder {
    public final t0_2 events;

    public EventChannelHolder() {
        // Each holder gets its own flow, created once in the constructor.
        this.events = t_2.b(0, Integer.MAX_VALUE, Ow.a_2.DROP_LATEST, 1);
    }
}
