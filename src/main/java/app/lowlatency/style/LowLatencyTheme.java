/*
 * Holds static colors and drawables, both built at class load with every mask bit set, and reads
 * the current colors from the LowLatencyColorsLocal composition local.
 */
package app.lowlatency.style;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public abstract class LowLatencyTheme {
    public static LowLatencyColors colors;
    public static LowLatencyDrawables drawables;

    static {
        LowLatencyColors lowLatencyColors = new LowLatencyColors(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 4095);
        colors = lowLatencyColors;
        drawables = new LowLatencyDrawables(0, 0, 0, 0, 0, 0, 0, 0, 0, 1023);
    }

    public static LowLatencyColors getColors(Composer composer) {
        CompositionLocal key = LowLatencyColorsLocal.value;
        // The composer must be a ComposerImpl or this cast throws. The result comes from the
        // composition local, not from the static colors field.
        return (LowLatencyColors) ((ComposerImpl) composer).consume(key);
    }
}
