package elbetro;

import androidx.compose.runtime.Composer;

public abstract class RalvaViaDefaults {
    /**
     * With 31, bits 0 and 1 are set, so the two 0 ids passed here are never used.
     */
    public static RalvaViaDrawables drawables = new RalvaViaDrawables(0, 0, 31);
    public static RalvaViaColors colors = new RalvaViaColors();

    public static RalvaViaColors resolveColors(Composer composer) {
        // Throws ClassCastException if the stored value is not a RalvaViaColors.
        Object value = composer.consume(RalvaViaTheme.colorsLocal);
        return (RalvaViaColors)value;
    }
}
