/*
 * Immutable value holding three colors, each stored as a long, with value equality and a readable
 * text form. equals compares the fields in declaration order through colorsEqual and stops at the
 * first mismatch. hashCode folds the same fields in the same order, and toString prints them in
 * that order too.
 */
package app.theme;

import app.dispatch.LogBuilder;

public final class BackgroundColor
{
    public final long primaryStart;
    public final long primaryEnd;
    public final long popUp;

    public BackgroundColor(long primaryStart, long primaryEnd, long popUp)
    {
        this.primaryStart = primaryStart;
        this.primaryEnd = primaryEnd;
        this.popUp = popUp;
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other) return true;
        if (!(other instanceof BackgroundColor)) return false;

        BackgroundColor that = (BackgroundColor) other;

        if (!graphics.Color2.colorsEqual(primaryStart, that.primaryStart)) return false;
        if (!graphics.Color2.colorsEqual(primaryEnd, that.primaryEnd)) return false;
        if (!graphics.Color2.colorsEqual(popUp, that.popUp)) return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        // value is read but not used in the hash
        int ignored = graphics.Color2.hashSeed;

        // The seed starts as primaryStart's hash times 31, combined with primaryEnd. popUp's hash
        // is then added to the result without another combine step.
        int seed = LogBuilder.combineLongHash(Long.hashCode(primaryStart) * 31, 31, primaryEnd);

        return Long.hashCode(popUp) + seed;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder("BackgroundColor(");

        sb.append("primaryStart=");
        LogBuilder.appendField(primaryStart, ", primaryEnd=", sb);
        LogBuilder.appendField(primaryEnd, ", popUp=", sb);

        return LogBuilder.appendLastField(popUp, sb, ')');
    }
}
