/*
 * Exposes a static Compose composition local for LowLatencyColors. When nothing is provided, its
 * value comes from the FactoryProvider built here.
 */
package app.lowlatency.style;

import app.lowlatency.style.LowLatencyColorsDefault.FactoryProvider;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class LowLatencyColorsLocal {
    public static final ProvidableCompositionLocal value;

    static {
        FactoryProvider provider = new FactoryProvider(15);
        value = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(provider);
    }
}
