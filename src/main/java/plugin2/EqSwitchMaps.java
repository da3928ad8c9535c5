/*
 * Maps each EqInfo constant to a fixed case number, 1 to 6. The table is filled once at class
 * load, so a switch can branch on that number rather than on the constants' ordinals.
 */
package plugin2;

import eq.EqInfo;

// Ordinal lookup table for switches over EqInfo.
public abstract class EqSwitchMaps {
    /**
     * Indexed by ordinal; any constant not assigned below keeps the default 0.
     */
    public static final int[] $SwitchMap$eq$EqInfo = new int[EqInfo.values().length];

    static {
        // Each store has its own try, so a constant absent at run time only leaves its own slot at
        // 0.
        try {
            $SwitchMap$eq$EqInfo[EqInfo.AVAILABLE_PRE_SETS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eq$EqInfo[EqInfo.SELECTED_SET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eq$EqInfo[EqInfo.USER_SET_BANDS_NUMBER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eq$EqInfo[EqInfo.EQ_STATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eq$EqInfo[EqInfo.USER_SET_CONFIGURATION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eq$EqInfo[EqInfo.BAND_CHANGE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
