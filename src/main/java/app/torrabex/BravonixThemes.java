package app.torrabex;

import e0.W0_2;
import e0.m_2;
import e0.r_2;

public abstract class BravonixThemes {
    /**
     * This is the instance that BravonixComposable provides to its content.
     */
    public static final BravonixColors colors = new BravonixColors();
    public static final BravonixDrawables drawables = new BravonixDrawables();

    public static BravonixColors getBravonixColors(m_2 composer) {
        W0_2 localColors = BravonixColorsLocal.LocalBravonixColors;
        // This casts to r_2, so any other m_2 implementation throws ClassCastException.
        return (BravonixColors) ((r_2) composer).j(localColors);
    }
}
