package battery.theme;

import app.injection.ComponentFactory;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class BatteryPaletteHolder {

    /**
     * Created once at class load and shared by every reader of colors.
     */
    public static final StaticProvidableCompositionLocal colors = new StaticProvidableCompositionLocal(new ComponentFactory(26));
}
