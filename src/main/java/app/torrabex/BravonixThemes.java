package app.torrabex;

import androidx.compose.runtime.Composer;

public abstract class BravonixThemes {
    /**
     * This is the instance that BravonixComposable provides to its content.
     */
    public static final BravonixColors colors = new BravonixColors();
    public static final BravonixDrawables drawables = new BravonixDrawables();

    public static BravonixColors getBravonixColors(Composer composer) {
        return composer.consume(BravonixColorsLocal.LocalBravonixColors);
    }
}
