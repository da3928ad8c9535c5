/*
 * Exposes BatteryPredictionColors to Compose through a static composition local. When no provider
 * supplies a value, the default factory builds a new instance.
 */
package battery.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class BatteryPaletteHolder {

    public static final ProvidableCompositionLocal<BatteryPredictionColors> colors = CompositionLocalKt.staticCompositionLocalOf(() -> new BatteryPredictionColors());
}
