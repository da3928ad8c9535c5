package quaridex.data;

import Pw.t0_2;
import Pw.t_2;

public final class DropLatestChannels {
    public final t0_2 eventsFlow;
    public final t0_2 stateFlow;

    public DropLatestChannels() {
        // Unbounded buffers that drop the newest value when full.
        Ow.a_2 overflow = Ow.a_2.DROP_LATEST;
        eventsFlow = t_2.b(0, Integer.MAX_VALUE, overflow, 1);
        stateFlow = t_2.b(0, Integer.MAX_VALUE, overflow, 1);
    }
}
