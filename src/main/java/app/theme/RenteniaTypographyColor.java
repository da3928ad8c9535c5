/*
 * Immutable group of nine long colors: primary and secondary with their on-colors, onNeutral, and
 * two accents with their on-colors. equals, hashCode and toString each go through the fields in
 * declaration order.
 */
package app.theme;

import app.dispatch.LogBuilder;
import graphics.Color2;

/**
 * Same nine field names as RenteniaDisabledTypoColor, but declared and taken by the constructor in a
 * different order. Arguments cannot be passed across in the same sequence.
 */
public final class RenteniaTypographyColor {
    public final long primary;
    public final long onPrimary;
    public final long secondary;
    public final long onSecondary;
    public final long onNeutral;
    public final long accent1;
    public final long onAccent1;
    public final long accent2;
    public final long onAccent2;

    /**
     * Nine long parameters are taken by position; a swapped pair compiles, so each call must
     * follow this order.
     */
    public RenteniaTypographyColor(long primary, long onPrimary, long secondary, long onSecondary, long onNeutral, long accent1, long onAccent1, long accent2, long onAccent2) {
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.secondary = secondary;
        this.onSecondary = onSecondary;
        this.onNeutral = onNeutral;
        this.accent1 = accent1;
        this.onAccent1 = onAccent1;
        this.accent2 = accent2;
        this.onAccent2 = onAccent2;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The class is final, so this admits only RenteniaTypographyColor and turns away null.
        if (!(other instanceof RenteniaTypographyColor)) return false;

        RenteniaTypographyColor that = (RenteniaTypographyColor) other;
        long primary = that.primary;
        // Fields are compared through Color2.colorsEqual in order, and the first mismatch returns
        // false.
        if (!Color2.colorsEqual(this.primary, primary)) return false;
        if (!Color2.colorsEqual(onPrimary, that.onPrimary)) return false;
        if (!Color2.colorsEqual(secondary, that.secondary)) return false;
        if (!Color2.colorsEqual(onSecondary, that.onSecondary)) return false;
        if (!Color2.colorsEqual(onNeutral, that.onNeutral)) return false;
        if (!Color2.colorsEqual(accent1, that.accent1)) return false;
        if (!Color2.colorsEqual(onAccent1, that.onAccent1)) return false;
        if (!Color2.colorsEqual(accent2, that.accent2)) return false;
        if (!Color2.colorsEqual(onAccent2, that.onAccent2)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hash = Color2.hashSeed;
        // primary's hash times 31 seeds the running int; the seven fields from onPrimary to
        // accent2 go through combineHash with 31.
        int result = Long.hashCode(primary) * 31;
        result = LogBuilder.combineHash(result, 31, onPrimary);
        result = LogBuilder.combineHash(result, 31, secondary);
        result = LogBuilder.combineHash(result, 31, onSecondary);
        result = LogBuilder.combineHash(result, 31, onNeutral);
        result = LogBuilder.combineHash(result, 31, accent1);
        result = LogBuilder.combineHash(result, 31, onAccent1);
        result = LogBuilder.combineHash(result, 31, accent2);
        // onAccent2 is added last with no multiply; Long.hashCode xors its upper and lower 32
        // bits, so 0x0000000200000001L yields 3.
        return Long.hashCode(onAccent2) + result;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder("RenteniaTypographyColor(primary=");
        // Every appendField call writes one value and then the next field's label, since the
        // opening string already carries "primary=".
        LogBuilder.appendField(primary, ", onPrimary=", result);
        LogBuilder.appendField(onPrimary, ", secondary=", result);
        LogBuilder.appendField(secondary, ", onSecondary=", result);
        LogBuilder.appendField(onSecondary, ", onNeutral=", result);
        LogBuilder.appendField(onNeutral, ", accent1=", result);
        LogBuilder.appendField(accent1, ", onAccent1=", result);
        LogBuilder.appendField(onAccent1, ", accent2=", result);
        LogBuilder.appendField(accent2, ", onAccent2=", result);
        // onAccent2 finishes the text through appendLastField with the closing ')'.
        return LogBuilder.appendLastField(onAccent2, result, ')');
    }
}
