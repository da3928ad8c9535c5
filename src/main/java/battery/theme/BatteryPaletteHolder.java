package battery.theme;

import app.injection.ComponentFactory;

import e0.W0_2;

public abstract class BatteryPaletteHolder {

    /**
     * Created once at class load and shared by every reader of colors.
     */
    public static final W0_2 colors = new W0_2(new ComponentFactory(26));
}
