/*
 * Holds the feature identifier constant, set to FeatureId.SMART_CALLS.
 */
package app.settings6;

import app.appkit2.FeatureId;

public abstract class RalvaViaDefaults {
    public static final FeatureId FEATURE_ID = FeatureId.SMART_CALLS;
}
