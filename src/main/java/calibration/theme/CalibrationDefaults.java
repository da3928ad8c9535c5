package calibration.theme;

import app.graphics.ColorFactory;

public abstract class CalibrationDefaults {
    /**
     * Always 0. It is set once, when the class is first loaded.
     */
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
        ColorFactory.colorOf(4294024191L);
        ColorFactory.colorOf(4294957666L);
        ColorFactory.colorOf(4280756007L);
        ColorFactory.colorOf(4280756007L);
        ColorFactory.colorOf(4294024191L);
        ColorFactory.colorOf(4294957666L);
        ColorFactory.colorOf(4294967295L);
        ColorFactory.colorOf(4294967295L);
    }
}
