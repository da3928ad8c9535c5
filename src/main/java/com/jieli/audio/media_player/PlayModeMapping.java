/*
 * Indexed by PlayMode ordinal; modes left out keep 0, which sends PlaylistUtils.nextIndex to its
 * default branch. For example, ALL_LOOP has ordinal 2 and maps to 1.
 */
package com.jieli.audio.media_player;

// Maps each play mode to the switch case used in PlaylistUtils.
public abstract class PlayModeMapping {

    public static final int[] $EnumSwitchMapping0 = new int[PlayMode.values().length];

    static {
        // Each catch tolerates an enum constant absent at runtime, leaving its slot at 0.
        try {
            $EnumSwitchMapping0[PlayMode.ALL_LOOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping0[PlayMode.ALL_RANDOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping0[PlayMode.ONE_LOOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping0[PlayMode.SEQUENCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
