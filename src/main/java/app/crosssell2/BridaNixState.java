package app.crosssell2;

import Pw.G0_2;
import Pw.t_2;

public final class BridaNixState {

    /**
     * Starts as null; enabledState starts as true.
     */
    public final G0_2 fragmentState = t_2.c(null);

    public final G0_2 enabledState = t_2.c(Boolean.TRUE);

}
