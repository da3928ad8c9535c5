package calibration.theme;

import androidx.compose.ui.graphics.ColorKt;

public abstract class CalibrationDefaults {
    /**
     * Always 0. It is set once, when the class is first loaded.
     */
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
        ColorKt.colorOf(4294024191L);
        ColorKt.colorOf(4294957666L);
        ColorKt.colorOf(4280756007L);
        ColorKt.colorOf(4280756007L);
        ColorKt.colorOf(4294024191L);
        ColorKt.colorOf(4294957666L);
        ColorKt.colorOf(4294967295L);
        ColorKt.colorOf(4294967295L);
    }
}
