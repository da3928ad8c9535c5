package elbetro;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class RalvaViaTheme {
    /**
     * This is the key read by RalvaViaDefaults.resolveColors, which casts whatever it yields to
     * RalvaViaColors.
     */
    public static final ProvidableCompositionLocal<RalvaViaColors> colorsLocal = CompositionLocalKt.staticCompositionLocalOf(() -> new RalvaViaColors());
}
