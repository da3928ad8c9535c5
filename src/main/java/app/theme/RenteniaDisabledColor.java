/*
 * Immutable value of nine colors, each stored as a long. equals, hashCode and toString all walk
 * the fields in declaration order, in which accent1End comes before accent1Start. equals stops at
 * the first colorsEqual mismatch.
 */
package app.theme;

import app.dispatch.LogBuilder;

public final class RenteniaDisabledColor
{
    public final long accent1End;
    public final long accent1Start;
    public final long accent2;
    public final long onAccent1;
    public final long onAccent2;
    public final long onPrimary;
    public final long onSecondary;
    public final long primary;
    public final long secondary;

    /**
     * Parameter order matches field order, with accent1End before accent1Start. That is the
     * reverse of the start/end order used by the other color holders here, and because every
     * parameter is a long, a swapped pair still compiles.
     */
    public RenteniaDisabledColor(long accent1End, long accent1Start, long accent2, long onAccent1,
            long onAccent2, long onPrimary, long onSecondary, long primary, long secondary)
    {
        this.accent1End = accent1End;
        this.accent1Start = accent1Start;
        this.accent2 = accent2;
        this.onAccent1 = onAccent1;
        this.onAccent2 = onAccent2;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other) return true;
        if (!(other instanceof RenteniaDisabledColor)) return false;

        RenteniaDisabledColor that = (RenteniaDisabledColor) other;

        if (!graphics.Color2.colorsEqual(accent1End, that.accent1End)) return false;
        if (!graphics.Color2.colorsEqual(accent1Start, that.accent1Start)) return false;
        if (!graphics.Color2.colorsEqual(accent2, that.accent2)) return false;
        if (!graphics.Color2.colorsEqual(onAccent1, that.onAccent1)) return false;
        if (!graphics.Color2.colorsEqual(onAccent2, that.onAccent2)) return false;
        if (!graphics.Color2.colorsEqual(onPrimary, that.onPrimary)) return false;
        if (!graphics.Color2.colorsEqual(onSecondary, that.onSecondary)) return false;
        if (!graphics.Color2.colorsEqual(primary, that.primary)) return false;
        if (!graphics.Color2.colorsEqual(secondary, that.secondary)) return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        // value is read but not used in the hash
        int ignored = graphics.Color2.hashSeed;

        // The seed begins as accent1End's hash times 31, combined with accent1Start. Six more
        // combine calls follow, and secondary's hash is added last without one. Reordering the
        // calls changes every resulting hash.
        int seed = LogBuilder.combineLongHash(Long.hashCode(accent1End) * 31, 31, accent1Start);
        seed = LogBuilder.combineLongHash(seed, 31, accent2);
        seed = LogBuilder.combineLongHash(seed, 31, onAccent1);
        seed = LogBuilder.combineLongHash(seed, 31, onAccent2);
        seed = LogBuilder.combineLongHash(seed, 31, onPrimary);
        seed = LogBuilder.combineLongHash(seed, 31, onSecondary);
        seed = LogBuilder.combineLongHash(seed, 31, primary);

        return Long.hashCode(secondary) + seed;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder("RenteniaDisabledColor(");

        // The text starts with accent1End= because labels follow the field order. Each appendField
        // call gets one value and the label that follows it, and appendLastField adds secondary
        // and the closing parenthesis.
        sb.append("accent1End=");
        LogBuilder.appendField(accent1End, ", accent1Start=", sb);
        LogBuilder.appendField(accent1Start, ", accent2=", sb);
        LogBuilder.appendField(accent2, ", onAccent1=", sb);
        LogBuilder.appendField(onAccent1, ", onAccent2=", sb);
        LogBuilder.appendField(onAccent2, ", onPrimary=", sb);
        LogBuilder.appendField(onPrimary, ", onSecondary=", sb);
        LogBuilder.appendField(onSecondary, ", primary=", sb);
        LogBuilder.appendField(primary, ", secondary=", sb);

        return LogBuilder.appendLastField(secondary, sb, ')');
    }
}
