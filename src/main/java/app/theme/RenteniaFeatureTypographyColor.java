/*
 * Immutable group of five long colors (primary, secondary, their on-colors and neutral), with
 * equals, hashCode and toString that each walk the fields in that order.
 */
package app.theme;

import app.dispatch.LogBuilder;
import graphics.Color2;

public final class RenteniaFeatureTypographyColor {
    public final long primary;
    public final long secondary;
    public final long onPrimary;
    public final long onSecondary;
    public final long neutral;

    public RenteniaFeatureTypographyColor(long primary, long secondary, long onPrimary, long onSecondary, long neutral) {
        this.primary = primary;
        this.secondary = secondary;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.neutral = neutral;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The class is final, so the instanceof test passes only this exact type and rejects null.
        if (!(other instanceof RenteniaFeatureTypographyColor)) return false;

        RenteniaFeatureTypographyColor that = (RenteniaFeatureTypographyColor) other;
        long primary = that.primary;
        // Returns false at the first field that Color2.colorsEqual finds different.
        if (!Color2.colorsEqual(this.primary, primary)) return false;
        if (!Color2.colorsEqual(secondary, that.secondary)) return false;
        if (!Color2.colorsEqual(onPrimary, that.onPrimary)) return false;
        if (!Color2.colorsEqual(onSecondary, that.onSecondary)) return false;
        if (!Color2.colorsEqual(neutral, that.neutral)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hash = Color2.hashSeed;
        // primary's hash times 31 starts the value, the three middle fields go through
        // combineHash, and neutral's Long.hashCode is added at the end.
        int result = Long.hashCode(primary) * 31;
        result = LogBuilder.combineHash(result, 31, secondary);
        result = LogBuilder.combineHash(result, 31, onPrimary);
        result = LogBuilder.combineHash(result, 31, onSecondary);
        return Long.hashCode(neutral) + result;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder("RenteniaFeatureTypographyColor(primary=");
        // Each value is appended with the next field's label; neutral closes the string through
        // appendLastField with ')'.
        LogBuilder.appendField(primary, ", secondary=", result);
        LogBuilder.appendField(secondary, ", onPrimary=", result);
        LogBuilder.appendField(onPrimary, ", onSecondary=", result);
        LogBuilder.appendField(onSecondary, ", neutral=", result);
        return LogBuilder.appendLastField(neutral, result, ')');
    }
}
