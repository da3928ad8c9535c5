package app.events6;

import Ow.a_2;

import Pw.t0_2;

import Pw.t_2;

public final class EventBus {

    /**
     * Final and built once, so every user of this bus shares one flow.
     */
    public final t0_2 events =
            t_2.b(
                    0,
                    1,
                    a_2.DROP_LATEST,
                    1
            );
}
