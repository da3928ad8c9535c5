package app.gesture;

import C.t0_2;

// Maps enum ordinals to the case indexes used by switch statements.
public abstract class OrientationSwitchMap {
    public static final int[] $SwitchMap$C$t0_2;

    static {
        // Indexed by ordinal; a constant with no case, or one missing at runtime, keeps the
        // default 0.
        int[] orientationMap = new int[t0_2.values().length];
        try {
            orientationMap[t0_2.Vertical.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            orientationMap[t0_2.Horizontal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$C$t0_2 = orientationMap;
    }
}
