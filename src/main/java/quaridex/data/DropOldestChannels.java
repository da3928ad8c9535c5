package quaridex.data;

import Pw.t0_2;
import Pw.t_2;

public final class DropOldestChannels {
    public final t0_2 commandFlow;
    public final t0_2 resultFlow;

    public DropOldestChannels() {
        // Buffers of 1000 values that drop the oldest value when full.
        Ow.a_2 overflow = Ow.a_2.DROP_OLDEST;
        commandFlow = t_2.b(0, 1000, overflow, 1);
        resultFlow = t_2.b(0, 1000, overflow, 1);
    }
}
