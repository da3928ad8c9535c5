/*
 * Immutable set of six long colors: primary and secondary with their on-colors, plus background
 * and backgroundBox. They are compared, hashed and printed field by field in declaration order.
 */
package app.theme;

import app.dispatch.LogBuilder;
import graphics.Color2;

public final class GeneralFeatureColor {
    public final long primary;
    public final long secondary;
    public final long onPrimary;
    public final long onSecondary;
    public final long background;
    public final long backgroundBox;

    public GeneralFeatureColor(long primary, long secondary, long onPrimary, long onSecondary, long background, long backgroundBox) {
        this.primary = primary;
        this.secondary = secondary;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.background = background;
        this.backgroundBox = backgroundBox;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GeneralFeatureColor)) return false;

        GeneralFeatureColor that = (GeneralFeatureColor) other;
        long primary = that.primary;
        // Returns false at the first field where Color2.colorsEqual reports a difference;
        // identical references and non-GeneralFeatureColor arguments, null included, are settled
        // above.
        if (!Color2.colorsEqual(this.primary, primary)) return false;
        if (!Color2.colorsEqual(secondary, that.secondary)) return false;
        if (!Color2.colorsEqual(onPrimary, that.onPrimary)) return false;
        if (!Color2.colorsEqual(onSecondary, that.onSecondary)) return false;
        if (!Color2.colorsEqual(background, that.background)) return false;
        if (!Color2.colorsEqual(backgroundBox, that.backgroundBox)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hash = Color2.hashSeed;
        // The first hash is multiplied by 31, the four middle fields go through combineHash, and
        // backgroundBox's Long.hashCode is added last; a new field must be folded in here as well
        // as in equals to keep equal objects hashing alike.
        int result = Long.hashCode(primary) * 31;
        result = LogBuilder.combineHash(result, 31, secondary);
        result = LogBuilder.combineHash(result, 31, onPrimary);
        result = LogBuilder.combineHash(result, 31, onSecondary);
        result = LogBuilder.combineHash(result, 31, background);
        return Long.hashCode(backgroundBox) + result;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder("GeneralFeatureColor(primary=");
        // Each call pairs a value with the next field's label, ending with backgroundBox and ')'
        // in appendLastField.
        LogBuilder.appendField(primary, ", secondary=", result);
        LogBuilder.appendField(secondary, ", onPrimary=", result);
        LogBuilder.appendField(onPrimary, ", onSecondary=", result);
        LogBuilder.appendField(onSecondary, ", background=", result);
        LogBuilder.appendField(background, ", backgroundBox=", result);
        return LogBuilder.appendLastField(backgroundBox, result, ')');
    }
}
