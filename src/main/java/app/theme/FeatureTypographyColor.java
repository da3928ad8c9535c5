/*
 * Immutable holder for three long color values with value-based equals, hashCode and toString. All
 * three methods walk the fields in declaration order, so a new field has to be added to the
 * constructor and to each method in the matching position.
 */
package app.theme;

import app.dispatch.LogBuilder;
import graphics.Color2;

/**
 * Three immutable long color values. Unlike RenteniaFeatureTypographyColor, the order here is
 * primary, onPrimary, secondary.
 */
public final class FeatureTypographyColor {
    public final long primary;
    public final long onPrimary;
    public final long secondary;

    public FeatureTypographyColor(long primary, long onPrimary, long secondary) {
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.secondary = secondary;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FeatureTypographyColor)) return false;

        FeatureTypographyColor that = (FeatureTypographyColor) other;
        long primary = that.primary;
        // Compares through Color2.colorsEqual field by field and returns false at the first
        // mismatch.
        if (!Color2.colorsEqual(this.primary, primary)) return false;
        if (!Color2.colorsEqual(onPrimary, that.onPrimary)) return false;
        if (!Color2.colorsEqual(secondary, that.secondary)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hash = Color2.hashSeed;
        // Long.hashCode folds a 64-bit color to an int; primary's hash times 31 starts the sum,
        // onPrimary passes through combineHash, and secondary's hash is added at the end.
        int result = Long.hashCode(primary) * 31;
        result = LogBuilder.combineHash(result, 31, onPrimary);
        return Long.hashCode(secondary) + result;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder("FeatureTypographyColor(primary=");
        LogBuilder.appendField(primary, ", onPrimary=", result);
        LogBuilder.appendField(onPrimary, ", secondary=", result);
        return LogBuilder.appendLastField(secondary, result, ')');
    }
}
