/*
 * Immutable value of five text colors, each stored as a long. Equality, hashing and the text form
 * all follow the field order primary, secondary, brand, onPrimary, onSecondary. It is the only
 * holder here with a getter, getPrimary, which returns the same value as the public primary field.
 */
package app.theme;

import app.dispatch.LogBuilder;

public final class TypographyColor
{
    public final long primary;
    public final long secondary;
    public final long brand;
    public final long onPrimary;
    public final long onSecondary;

    public TypographyColor(long primary, long secondary, long brand, long onPrimary, long onSecondary)
    {
        this.primary = primary;
        this.secondary = secondary;
        this.brand = brand;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
    }

    public long getPrimary()
    {
        return primary;
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other) return true;
        if (!(other instanceof TypographyColor)) return false;

        TypographyColor that = (TypographyColor) other;

        if (!graphics.Color2.colorsEqual(primary, that.primary)) return false;
        if (!graphics.Color2.colorsEqual(secondary, that.secondary)) return false;
        if (!graphics.Color2.colorsEqual(brand, that.brand)) return false;
        if (!graphics.Color2.colorsEqual(onPrimary, that.onPrimary)) return false;
        if (!graphics.Color2.colorsEqual(onSecondary, that.onSecondary)) return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        // value is read but not used in the hash
        int ignored = graphics.Color2.hashSeed;

        // The seed is primary's hash times 31 combined with secondary, and then brand and
        // onPrimary are folded in. onSecondary's hash is added at the end without a combine call.
        int seed = LogBuilder.combineLongHash(Long.hashCode(primary) * 31, 31, secondary);
        seed = LogBuilder.combineLongHash(seed, 31, brand);
        seed = LogBuilder.combineLongHash(seed, 31, onPrimary);

        return Long.hashCode(onSecondary) + seed;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder("TypographyColor(");

        sb.append("primary=");
        // Each appendField call gets one value plus the next field's label. appendLastField writes
        // onSecondary, adds ')' and its result is the returned string.
        LogBuilder.appendField(primary, ", secondary=", sb);
        LogBuilder.appendField(secondary, ", brand=", sb);
        LogBuilder.appendField(brand, ", onPrimary=", sb);
        LogBuilder.appendField(onPrimary, ", onSecondary=", sb);

        return LogBuilder.appendLastField(onSecondary, sb, ')');
    }
}
