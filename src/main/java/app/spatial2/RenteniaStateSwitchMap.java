/*
 * Builds, once at class load, a table from ListeningMode ordinal to a case number: HEAD gives 1,
 * ROOM 2, OFF 3, NOT_AVAILABLE 4 and CALIBRATION_NEEDED 5.
 */
package app.spatial2;

import app.listening.ListeningMode;

// Maps enum ordinals to switch case labels for SpatialAudioMode.
public abstract class RenteniaStateSwitchMap {
    public static final int[] $SwitchMap$spatial$SpatialAudioMode;

    static {
        // Sized by the constant count so every ordinal is a valid index; any constant not assigned
        // below keeps 0.
        int[] map = new int[ListeningMode.values().length];
        try {
            // Each store sits in its own try, so a constant missing at run time only leaves its
            // slot at 0 instead of failing class initialization.
            map[ListeningMode.HEAD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ListeningMode.ROOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ListeningMode.OFF.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ListeningMode.NOT_AVAILABLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ListeningMode.CALIBRATION_NEEDED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$spatial$SpatialAudioMode = map;
    }
}
