/*
 * Holds one shared constant, LATENCY_MODE, set to FeatureId.LOW_LATENCY_AUDIO.
 */
package app.audio4;

import app.appkit2.FeatureId;

public abstract class AudioDefaults {
    public static final FeatureId LATENCY_MODE = FeatureId.LOW_LATENCY_AUDIO;
}
