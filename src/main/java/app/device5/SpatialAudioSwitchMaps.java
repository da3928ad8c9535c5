/*
 * Lookup tables that turn enum ordinals into small case numbers: each array has one slot per
 * constant, OFF maps to 1, the head mode to 2 and the room mode to 3, and any other slot stays 0.
 */
package app.device5;

import com.rentenia.appkitapi.spatial.SpatialAudioState;
import com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioSourceMode;

/** Ordinal lookup tables for switches over SpatialAudioSourceMode and SpatialAudioState. */
public abstract class SpatialAudioSwitchMaps {
    public static final int[] $SwitchMap$com$rentenia$sdk$android$api$model$spatialAudio$SpatialAudioSourceMode;
    public static final int[] $SwitchMap$com$rentenia$appkitapi$spatial$SpatialAudioState;

    static {
        // Sized from values() at class load, so every ordinal of the enum has a slot even if
        // constants are added.
        int[] sourceModes = new int[SpatialAudioSourceMode.values().length];
        try {
            // Each assignment has its own catch, so if a constant is missing at run time its
            // NoSuchFieldError is swallowed and only that slot stays 0.
            sourceModes[SpatialAudioSourceMode.OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sourceModes[SpatialAudioSourceMode.FIXED_TO_HEAD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sourceModes[SpatialAudioSourceMode.FIXED_TO_ROOM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rentenia$sdk$android$api$model$spatialAudio$SpatialAudioSourceMode = sourceModes;
        int[] states = new int[SpatialAudioState.values().length];
        try {
            states[SpatialAudioState.OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            states[SpatialAudioState.HEAD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            states[SpatialAudioState.ROOM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rentenia$appkitapi$spatial$SpatialAudioState = states;
    }
}
