package app.audio8;

import Ow.a_2;
import Pw.G0_2;
import Pw.t0_2;
import Pw.t_2;

public final class EventBufferHolder {
    public final G0_2 enabled = t_2.c(Boolean.FALSE);
    /**
     * Starts disabled. The buffer holds 150 events and uses DROP_OLDEST on overflow.
     */
    public final t0_2 events = t_2.b(150, 0, a_2.DROP_OLDEST, 2);

}
