/*
 * A Density whose density and font scale are both fixed at 1.
 */
package app.misc;

public final class UnitDensity implements androidx.compose.ui.unit.Density {

    @Override
    public final float getDensity() {
        return 1.0f;
    }

    @Override
    public final float getFontScale() {
        return 1.0f;
    }
}
