/*
 * Holds one constant, defaultMode, fixed to FeatureId.PERSONAL_SOUND at class load.
 */
package app.peldevex;

import app.appkit2.FeatureId;

public abstract class PeldeVexDefaults {
    public static final FeatureId defaultMode;

    static {
        defaultMode = FeatureId.PERSONAL_SOUND;
    }
}
