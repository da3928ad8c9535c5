/*
 * Shorthand constants for three FeatureId values: hearing modes, transparency and ANC.
 */
package app.hearing.modes;

import app.appkit2.FeatureId;

public abstract class ModeKeys {

    public static final FeatureId HEARING_MODES_KEY = FeatureId.HEARING_MODES;
    public static final FeatureId TRANSPARENCY_KEY = FeatureId.TRANSPARENCY;
    public static final FeatureId ANC_KEY = FeatureId.ANC;
}
