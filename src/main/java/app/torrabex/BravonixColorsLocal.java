package app.torrabex;

import e0.W0_2;

import app.di11.h_2;

public abstract class BravonixColorsLocal {
    /**
     * Provided in BravonixComposable and read by BravonixThemes.getBravonixColors.
     */
    public static final W0_2 LocalBravonixColors;

    static {
        h_2 factory = new h_2(3);
        LocalBravonixColors = new W0_2(factory);
    }
}
