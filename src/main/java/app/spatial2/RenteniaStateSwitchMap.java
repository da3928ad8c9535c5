package app.spatial2;

import spatial.SpatialAudioMode;

// Maps enum ordinals to switch case labels for SpatialAudioMode.
public abstract class RenteniaStateSwitchMap {
    public static final int[] $SwitchMap$spatial$SpatialAudioMode;

    static {
        // Sized by values(), so every ordinal has a slot. Unlisted ordinals stay 0, which matches
        // no case.
        int[] map = new int[SpatialAudioMode.values().length];
        // If the enum loaded at run time lacks a constant, this throws NoSuchFieldError, and
        // catching it leaves the slot 0.
        try {
            map[SpatialAudioMode.HEAD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SpatialAudioMode.ROOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[SpatialAudioMode.OFF.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[SpatialAudioMode.NOT_AVAILABLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[SpatialAudioMode.CALIBRATION_NEEDED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$spatial$SpatialAudioMode = map;
    }
}
