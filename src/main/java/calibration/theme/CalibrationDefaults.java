/*
 * Exposes defaultIndex, fixed at 0; the static initializer also builds eight colors with
 * ColorKt.Color from the same packed values GestureCalibrationColors uses.
 */
package calibration.theme;

import androidx.compose.ui.graphics.ColorKt;

public abstract class CalibrationDefaults {
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
        ColorKt.Color(4294024191L);
        ColorKt.Color(4294957666L);
        ColorKt.Color(4280756007L);
        ColorKt.Color(4280756007L);
        ColorKt.Color(4294024191L);
        ColorKt.Color(4294957666L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4294967295L);
    }
}
