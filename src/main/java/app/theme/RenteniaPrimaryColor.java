/*
 * Immutable palette of eighteen long colors: primary, secondary, accents, neutrals, borders and
 * shortcut accent values, several of them in Start and End pairs. The constructor stores each
 * argument as given. equals, hashCode and toString then visit every field in declaration order, so
 * the constructor and these three methods must change together when a field is added, removed or
 * moved.
 */
package app.theme;

import app.dispatch.LogBuilder;
import graphics.Color2;

public final class RenteniaPrimaryColor {
    public final long primary;
    public final long onPrimary;
    public final long secondary;
    public final long onSecondary;
    public final long accent1Start;
    public final long accent1End;
    public final long onAccent1;
    public final long accent2;
    public final long onAccent2;
    public final long neutral;
    public final long onNeutral;
    public final long onNeutral2;
    /**
     * borders1Start and border1End differ in spelling; equals, hashCode and toString use these
     * exact names, so a rename has to reach every one of them.
     */
    public final long borders1Start;
    public final long border1End;
    public final long shortcutAccentStart;
    public final long shortcutAccentEnd;
    /**
     * borderColor and borders are two separate fields, each compared, hashed and printed on its
     * own.
     */
    public final long borderColor;
    public final long borders;

    /**
     * Eighteen long parameters are taken by position; since all share one type, swapping two
     * compiles without complaint, so the call order must follow this signature exactly.
     */
    public RenteniaPrimaryColor(long primary, long onPrimary, long secondary, long onSecondary, long accent1Start, long accent1End, long onAccent1, long accent2, long onAccent2, long neutral, long onNeutral, long onNeutral2, long borders1Start, long border1End, long shortcutAccentStart, long shortcutAccentEnd, long borderColor, long borders) {
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.secondary = secondary;
        this.onSecondary = onSecondary;
        this.accent1Start = accent1Start;
        this.accent1End = accent1End;
        this.onAccent1 = onAccent1;
        this.accent2 = accent2;
        this.onAccent2 = onAccent2;
        this.neutral = neutral;
        this.onNeutral = onNeutral;
        this.onNeutral2 = onNeutral2;
        this.borders1Start = borders1Start;
        this.border1End = border1End;
        this.shortcutAccentStart = shortcutAccentStart;
        this.shortcutAccentEnd = shortcutAccentEnd;
        this.borderColor = borderColor;
        this.borders = borders;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The class is final, so only exact RenteniaPrimaryColor instances pass. null fails this
        // test.
        if (!(other instanceof RenteniaPrimaryColor)) return false;

        RenteniaPrimaryColor that = (RenteniaPrimaryColor) other;
        long primary = that.primary;
        // Checks proceed in declaration order with Color2.colorsEqual and stop at the first field
        // that differs; true means all eighteen matched.
        if (!Color2.colorsEqual(this.primary, primary)) return false;
        if (!Color2.colorsEqual(onPrimary, that.onPrimary)) return false;
        if (!Color2.colorsEqual(secondary, that.secondary)) return false;
        if (!Color2.colorsEqual(onSecondary, that.onSecondary)) return false;
        if (!Color2.colorsEqual(accent1Start, that.accent1Start)) return false;
        if (!Color2.colorsEqual(accent1End, that.accent1End)) return false;
        if (!Color2.colorsEqual(onAccent1, that.onAccent1)) return false;
        if (!Color2.colorsEqual(accent2, that.accent2)) return false;
        if (!Color2.colorsEqual(onAccent2, that.onAccent2)) return false;
        if (!Color2.colorsEqual(neutral, that.neutral)) return false;
        if (!Color2.colorsEqual(onNeutral, that.onNeutral)) return false;
        if (!Color2.colorsEqual(onNeutral2, that.onNeutral2)) return false;
        if (!Color2.colorsEqual(borders1Start, that.borders1Start)) return false;
        if (!Color2.colorsEqual(border1End, that.border1End)) return false;
        if (!Color2.colorsEqual(shortcutAccentStart, that.shortcutAccentStart)) return false;
        if (!Color2.colorsEqual(shortcutAccentEnd, that.shortcutAccentEnd)) return false;
        if (!Color2.colorsEqual(borderColor, that.borderColor)) return false;
        if (!Color2.colorsEqual(borders, that.borders)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hash = Color2.hashSeed;
        // Long.hashCode of primary times 31 seeds the value; the sixteen middle fields, onPrimary
        // through borderColor, are folded in by combineHash with 31.
        int result = Long.hashCode(primary) * 31;
        result = LogBuilder.combineHash(result, 31, onPrimary);
        result = LogBuilder.combineHash(result, 31, secondary);
        result = LogBuilder.combineHash(result, 31, onSecondary);
        result = LogBuilder.combineHash(result, 31, accent1Start);
        result = LogBuilder.combineHash(result, 31, accent1End);
        result = LogBuilder.combineHash(result, 31, onAccent1);
        result = LogBuilder.combineHash(result, 31, accent2);
        result = LogBuilder.combineHash(result, 31, onAccent2);
        result = LogBuilder.combineHash(result, 31, neutral);
        result = LogBuilder.combineHash(result, 31, onNeutral);
        result = LogBuilder.combineHash(result, 31, onNeutral2);
        result = LogBuilder.combineHash(result, 31, borders1Start);
        result = LogBuilder.combineHash(result, 31, border1End);
        result = LogBuilder.combineHash(result, 31, shortcutAccentStart);
        result = LogBuilder.combineHash(result, 31, shortcutAccentEnd);
        result = LogBuilder.combineHash(result, 31, borderColor);
        // borders is added last without a multiply. Since Long.hashCode xors the two 32-bit
        // halves, a color with equal halves such as 0x0000000700000007L hashes to 0, so collisions
        // are possible and equals still decides.
        return Long.hashCode(borders) + result;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder("RenteniaPrimaryColor(primary=");
        // Each appendField call writes one value and then the following field's label, so the
        // labels run one place ahead of the values.
        LogBuilder.appendField(primary, ", onPrimary=", result);
        LogBuilder.appendField(onPrimary, ", secondary=", result);
        LogBuilder.appendField(secondary, ", onSecondary=", result);
        LogBuilder.appendField(onSecondary, ", accent1Start=", result);
        LogBuilder.appendField(accent1Start, ", accent1End=", result);
        LogBuilder.appendField(accent1End, ", onAccent1=", result);
        LogBuilder.appendField(onAccent1, ", accent2=", result);
        LogBuilder.appendField(accent2, ", onAccent2=", result);
        LogBuilder.appendField(onAccent2, ", neutral=", result);
        LogBuilder.appendField(neutral, ", onNeutral=", result);
        LogBuilder.appendField(onNeutral, ", onNeutral2=", result);
        LogBuilder.appendField(onNeutral2, ", borders1Start=", result);
        LogBuilder.appendField(borders1Start, ", border1End=", result);
        LogBuilder.appendField(border1End, ", shortcutAccentStart=", result);
        LogBuilder.appendField(shortcutAccentStart, ", shortcutAccentEnd=", result);
        LogBuilder.appendField(shortcutAccentEnd, ", borderColor=", result);
        LogBuilder.appendField(borderColor, ", borders=", result);
        // borders ends the text via appendLastField, which is given the closing ')'.
        return LogBuilder.appendLastField(borders, result, ')');
    }
}
