package elbetro;

import composition.UiComposer;
import composition.UiComposerImpl;

public abstract class RalvaViaDefaults {
    /**
     * With 31, bits 0 and 1 are set, so the two 0 ids passed here are never used.
     */
    public static RalvaViaDrawables drawables = new RalvaViaDrawables(0, 0, 31);
    public static RalvaViaColors colors = new RalvaViaColors();

    public static RalvaViaColors resolveColors(UiComposer composer) {
        // Throws ClassCastException if composer is not a UiComposerImpl or the stored value is not
        // a RalvaViaColors.
        Object value = ((UiComposerImpl)composer).readLocal(RalvaViaTheme.colorsLocal);
        return (RalvaViaColors)value;
    }
}
