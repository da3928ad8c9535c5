/*
 * Provides a static composition local for shapes, whose default value, read when no provider is
 * present, is a ShapeSpec built with 2.
 */
package calibration.theme;

import androidx.compose.runtime.StaticProvidableCompositionLocal;
import app.defaults.ShapeSpec;

public abstract class CalibrationShapes {
    public static final StaticProvidableCompositionLocal shapes;

    static {
        ShapeSpec defaults = new ShapeSpec(2);
        shapes = new StaticProvidableCompositionLocal(defaults);
    }
}
