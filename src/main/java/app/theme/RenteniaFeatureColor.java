/*
 * Immutable record of twelve long colors: primary and secondary with their on-colors, start and
 * end pairs for background and accent, plus backgroundBox, backgroundBorder, neutral and elements.
 * equals, hashCode and toString all handle the fields in declaration order, so any new field
 * belongs in the constructor and in all three methods at the same position.
 */
package app.theme;

import app.dispatch.LogBuilder;
import graphics.Color2;

public final class RenteniaFeatureColor {
    public final long primary;
    public final long secondary;
    public final long onPrimary;
    public final long onSecondary;
    public final long backgroundStart;
    public final long backgroundEnd;
    public final long backgroundBox;
    public final long backgroundBorder;
    public final long accentStart;
    public final long accentEnd;
    public final long neutral;
    public final long elements;

    /**
     * Twelve long parameters are taken by position; since all share one type, a misplaced argument
     * compiles and only shows up as a wrong color.
     */
    public RenteniaFeatureColor(long primary, long secondary, long onPrimary, long onSecondary, long backgroundStart, long backgroundEnd, long backgroundBox, long backgroundBorder, long accentStart, long accentEnd, long neutral, long elements) {
        this.primary = primary;
        this.secondary = secondary;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.backgroundStart = backgroundStart;
        this.backgroundEnd = backgroundEnd;
        this.backgroundBox = backgroundBox;
        this.backgroundBorder = backgroundBorder;
        this.accentStart = accentStart;
        this.accentEnd = accentEnd;
        this.neutral = neutral;
        this.elements = elements;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The class is final, so this test accepts only RenteniaFeatureColor itself and rejects null.
        if (!(other instanceof RenteniaFeatureColor)) return false;

        RenteniaFeatureColor that = (RenteniaFeatureColor) other;
        long primary = that.primary;
        // Each pair is tested with Color2.colorsEqual; the method returns false on the first
        // difference and true only when all twelve match.
        if (!Color2.colorsEqual(this.primary, primary)) return false;
        if (!Color2.colorsEqual(secondary, that.secondary)) return false;
        if (!Color2.colorsEqual(onPrimary, that.onPrimary)) return false;
        if (!Color2.colorsEqual(onSecondary, that.onSecondary)) return false;
        if (!Color2.colorsEqual(backgroundStart, that.backgroundStart)) return false;
        if (!Color2.colorsEqual(backgroundEnd, that.backgroundEnd)) return false;
        if (!Color2.colorsEqual(backgroundBox, that.backgroundBox)) return false;
        if (!Color2.colorsEqual(backgroundBorder, that.backgroundBorder)) return false;
        if (!Color2.colorsEqual(accentStart, that.accentStart)) return false;
        if (!Color2.colorsEqual(accentEnd, that.accentEnd)) return false;
        if (!Color2.colorsEqual(neutral, that.neutral)) return false;
        if (!Color2.colorsEqual(elements, that.elements)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hash = Color2.hashSeed;
        // Long.hashCode reduces a color to an int by xoring its high and low halves; for example
        // 0x0000000500000003L gives 5 ^ 3 = 6, and times 31 that makes 186 as the seed.
        int result = Long.hashCode(this.primary) * 31;
        // The ten middle fields, secondary through neutral, are folded in by combineHash with the
        // constant 31, in declaration order.
        result = LogBuilder.combineHash(result, 31, this.secondary);
        result = LogBuilder.combineHash(result, 31, this.onPrimary);
        result = LogBuilder.combineHash(result, 31, this.onSecondary);
        result = LogBuilder.combineHash(result, 31, this.backgroundStart);
        result = LogBuilder.combineHash(result, 31, this.backgroundEnd);
        result = LogBuilder.combineHash(result, 31, this.backgroundBox);
        result = LogBuilder.combineHash(result, 31, this.backgroundBorder);
        result = LogBuilder.combineHash(result, 31, this.accentStart);
        result = LogBuilder.combineHash(result, 31, this.accentEnd);
        result = LogBuilder.combineHash(result, 31, this.neutral);
        // elements is added last with no multiply.
        return Long.hashCode(this.elements) + result;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder("RenteniaFeatureColor(primary=");
        // Each field's value is passed with the label of the following one, because the opening
        // string already holds "primary=".
        LogBuilder.appendField(this.primary, ", secondary=", result);
        LogBuilder.appendField(this.secondary, ", onPrimary=", result);
        LogBuilder.appendField(this.onPrimary, ", onSecondary=", result);
        LogBuilder.appendField(this.onSecondary, ", backgroundStart=", result);
        LogBuilder.appendField(this.backgroundStart, ", backgroundEnd=", result);
        LogBuilder.appendField(this.backgroundEnd, ", backgroundBox=", result);
        LogBuilder.appendField(this.backgroundBox, ", backgroundBorder=", result);
        LogBuilder.appendField(this.backgroundBorder, ", accentStart=", result);
        LogBuilder.appendField(this.accentStart, ", accentEnd=", result);
        LogBuilder.appendField(this.accentEnd, ", neutral=", result);
        LogBuilder.appendField(this.neutral, ", elements=", result);
        // appendLastField writes elements, is handed the closing ')' character, and returns the
        // finished string.
        return LogBuilder.appendLastField(this.elements, result, ')');
    }
}
