/*
 * Builds a table from Orientation ordinals to switch case numbers: Vertical maps to 1, Horizontal
 * to 2, and any other slot stays 0.
 */
package app.gesture;

import androidx.compose.foundation.gestures.Orientation;

// Maps enum ordinals to the case indexes used by switch statements.
public abstract class OrientationSwitchMap {
    public static final int[] $SwitchMap$C$Orientation;

    static {
        int[] orientationMap = new int[Orientation.values().length];
        // If a constant is missing at run time, the NoSuchFieldError is caught and that slot stays
        // 0.
        try {
            orientationMap[Orientation.Vertical.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            orientationMap[Orientation.Horizontal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$C$Orientation = orientationMap;
    }
}
