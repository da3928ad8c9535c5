package app.bridanix;

import Pw.G0_2;
import Pw.t_2;

public final class ViewState {
    public final G0_2 value;
    public final G0_2 visible;

    /**
     * value is seeded with null and visible with Boolean.TRUE.
     */
    public ViewState() {
        Boolean visible = Boolean.TRUE;
        this.value = t_2.c(null);
        this.visible = t_2.c(visible);
    }
}
