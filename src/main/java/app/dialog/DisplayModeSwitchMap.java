package app.dialog;

import app.listening.ListeningMode;

/**
 * A lookup table from ListeningMode ordinal to switch label: HEAD maps to 1, ROOM to 2, OFF to 3,
 * and any other constant to 0. Each write is guarded, so a constant missing at run time leaves its
 * slot at 0.
 */
public abstract class DisplayModeSwitchMap {

    // Maps ListeningMode ordinals to switch case labels.
    public static final int[] iArr;

    static {
        int[] map = new int[ListeningMode.values().length];
        try {
            map[ListeningMode.HEAD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ListeningMode.ROOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ListeningMode.OFF.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        iArr = map;
    }

}
