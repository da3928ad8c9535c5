/*
 * Immutable group of nine long colors whose fields and constructor parameters run in alphabetical
 * order, accent1 through secondary. equals, hashCode and toString each follow that same order,
 * comparing, hashing and printing one field at a time.
 */
package app.theme;

import app.dispatch.LogBuilder;
import graphics.Color2;

public final class RenteniaDisabledTypoColor {
    public final long accent1;
    public final long accent2;
    public final long onAccent1;
    public final long onAccent2;
    public final long onNeutral;
    public final long onPrimary;
    public final long onSecondary;
    public final long primary;
    public final long secondary;

    /**
     * Nine positional long parameters in alphabetical order; a swapped pair still compiles, so
     * callers must match each value to its name.
     */
    public RenteniaDisabledTypoColor(long accent1, long accent2, long onAccent1, long onAccent2, long onNeutral, long onPrimary, long onSecondary, long primary, long secondary) {
        this.accent1 = accent1;
        this.accent2 = accent2;
        this.onAccent1 = onAccent1;
        this.onAccent2 = onAccent2;
        this.onNeutral = onNeutral;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The class is final, so only RenteniaDisabledTypoColor instances pass, and null fails.
        if (!(other instanceof RenteniaDisabledTypoColor)) return false;

        RenteniaDisabledTypoColor that = (RenteniaDisabledTypoColor) other;
        long accent1 = that.accent1;
        // Comparison goes field by field through Color2.colorsEqual and stops at the first
        // mismatch.
        if (!Color2.colorsEqual(this.accent1, accent1)) return false;
        if (!Color2.colorsEqual(accent2, that.accent2)) return false;
        if (!Color2.colorsEqual(onAccent1, that.onAccent1)) return false;
        if (!Color2.colorsEqual(onAccent2, that.onAccent2)) return false;
        if (!Color2.colorsEqual(onNeutral, that.onNeutral)) return false;
        if (!Color2.colorsEqual(onPrimary, that.onPrimary)) return false;
        if (!Color2.colorsEqual(onSecondary, that.onSecondary)) return false;
        if (!Color2.colorsEqual(primary, that.primary)) return false;
        if (!Color2.colorsEqual(secondary, that.secondary)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hash = Color2.hashSeed;
        // accent1's Long.hashCode times 31 starts the running value; the seven fields from accent2
        // through primary pass through combineHash with 31.
        int result = Long.hashCode(accent1) * 31;
        result = LogBuilder.combineHash(result, 31, accent2);
        result = LogBuilder.combineHash(result, 31, onAccent1);
        result = LogBuilder.combineHash(result, 31, onAccent2);
        result = LogBuilder.combineHash(result, 31, onNeutral);
        result = LogBuilder.combineHash(result, 31, onPrimary);
        result = LogBuilder.combineHash(result, 31, onSecondary);
        result = LogBuilder.combineHash(result, 31, primary);
        // secondary is added without a further multiply, ending the chain.
        return Long.hashCode(secondary) + result;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder("RenteniaDisabledTypoColor(accent1=");
        // Each call appends one value and then the label of the field that follows, so the labels
        // run one place ahead of the values.
        LogBuilder.appendField(accent1, ", accent2=", result);
        LogBuilder.appendField(accent2, ", onAccent1=", result);
        LogBuilder.appendField(onAccent1, ", onAccent2=", result);
        LogBuilder.appendField(onAccent2, ", onNeutral=", result);
        LogBuilder.appendField(onNeutral, ", onPrimary=", result);
        LogBuilder.appendField(onPrimary, ", onSecondary=", result);
        LogBuilder.appendField(onSecondary, ", primary=", result);
        LogBuilder.appendField(primary, ", secondary=", result);
        return LogBuilder.appendLastField(secondary, result, ')');
    }
}
