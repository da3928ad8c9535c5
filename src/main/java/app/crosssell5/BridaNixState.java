package app.crosssell5;

import Pw.G0_2;
import Pw.t_2;

/**
 * selectedFragment is created from null and visible from true.
 */
public final class BridaNixState {

    public final G0_2 selectedFragment = t_2.c(null);
    public final G0_2 visible = t_2.c(true);

}
