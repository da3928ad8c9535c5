/*
 * Declares the static composition local that carries a BravonixColors down the Compose tree. Where
 * no provider is above, a read gets BravonixThemes.colors from the default factory.
 */
package app.torrabex;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class BravonixColorsLocal {
    /**
     * Provided in BravonixComposable and read by BravonixThemes.getBravonixColors.
     */
    public static final ProvidableCompositionLocal<BravonixColors> LocalBravonixColors =
            CompositionLocalKt.staticCompositionLocalOf(() -> BravonixThemes.colors);
}
