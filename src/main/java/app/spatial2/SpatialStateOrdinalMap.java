/*
 * Fills, once at class load, an array indexed by SpatialAudioState ordinal with case numbers: HEAD
 * gives 1, ROOM 2, OFF 3, NOT_AVAILABLE 4 and CALIBRATION_NEEDED 5, matching SpatialStateIndexMap
 * entry for entry.
 */
package app.spatial2;

import com.rentenia.appkitapi.spatial.SpatialAudioState;

// Maps enum ordinals to switch case labels for SpatialAudioState.
public abstract class SpatialStateOrdinalMap {
    public static final int[] $SwitchMap$com$rentenia$appkitapi$spatial$SpatialAudioState;

    static {
        // One slot per constant, so any ordinal indexes safely; a constant without an assignment
        // below reads as 0.
        int[] map = new int[SpatialAudioState.values().length];
        try {
            // Each store is guarded on its own, so if one constant is absent at run time, only its
            // slot stays 0 and class loading continues.
            map[SpatialAudioState.HEAD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SpatialAudioState.ROOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[SpatialAudioState.OFF.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[SpatialAudioState.NOT_AVAILABLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[SpatialAudioState.CALIBRATION_NEEDED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rentenia$appkitapi$spatial$SpatialAudioState = map;
    }
}
