/*
 * Builds four lookup tables, one each for Orientation, LayoutDirection, ScrollDirection and
 * MoveMode, that turn an ordinal into a switch case number. In each table the first listed
 * constant maps to 1 and the second to 2, and every other slot stays 0. Each array is sized from
 * values().length, so it has exactly one slot per constant.
 */
package app.gesture;

import androidx.compose.foundation.gestures.Orientation;

// Maps enum ordinals to the case indexes used by switch statements.
public abstract class ServiceController {
    public static final int[] $SwitchMap$C$Orientation;
    /**
     * Table for LayoutDirection: Ltr gives 1 and Rtl gives 2.
     */
    public static final int[] $SwitchMap$n1$m_2;
    public static final int[] $SwitchMap$gesture$Direction;
    public static final int[] $SwitchMap$gesture$MoveMode;

    static {
        int[] orientationMap = new int[Orientation.values().length];
        try {
            orientationMap[Orientation.Vertical.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            orientationMap[Orientation.Horizontal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$C$Orientation = orientationMap;
        int[] layoutDirectionMap = new int[androidx.compose.ui.unit.LayoutDirection.values().length];
        try {
            layoutDirectionMap[androidx.compose.ui.unit.LayoutDirection.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            layoutDirectionMap[androidx.compose.ui.unit.LayoutDirection.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$n1$m_2 = layoutDirectionMap;
        // This table is keyed by ScrollDirection ordinals despite its field name: FORWARD gives 1
        // and BACKWARD gives 2.
        int[] directionMap = new int[ScrollDirection.values().length];
        try {
            directionMap[ScrollDirection.FORWARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            directionMap[ScrollDirection.BACKWARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$gesture$Direction = directionMap;
        // MoveMode table: SWAP gives 1 and INSERT gives 2.
        int[] moveModeMap = new int[MoveMode.values().length];
        try {
            moveModeMap[MoveMode.SWAP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            moveModeMap[MoveMode.INSERT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$gesture$MoveMode = moveModeMap;
    }
}
