package calibration.theme;

import app.compose.StaticLocal;
import app.defaults.ShapeSpec;

public abstract class CalibrationShapes {
    /**
     * Static composition local whose default is the ShapeSpec built just above.
     */
    public static final StaticLocal shapes;

    static {
        ShapeSpec defaults = new ShapeSpec(2);
        shapes = new StaticLocal(defaults);
    }
}
