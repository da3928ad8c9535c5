/*
 * Immutable trio of long colors (start, mid and end), compared field by field with
 * Color2.colorsEqual, and hashed and printed in that same order.
 */
package app.theme;

import app.dispatch.LogBuilder;
import graphics.Color2;

public final class RenteniaRadialGradientColor {
    public final long start;
    public final long mid;
    public final long end;

    public RenteniaRadialGradientColor(long start, long mid, long end) {
        this.start = start;
        this.mid = mid;
        this.end = end;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The class is final, so only this exact type passes, and null is rejected.
        if (!(other instanceof RenteniaRadialGradientColor)) return false;

        RenteniaRadialGradientColor that = (RenteniaRadialGradientColor) other;
        long start = that.start;
        if (!Color2.colorsEqual(this.start, start)) return false;
        if (!Color2.colorsEqual(mid, that.mid)) return false;
        if (!Color2.colorsEqual(end, that.end)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hash = Color2.hashSeed;
        // start's Long.hashCode times 31 seeds the value, mid goes through combineHash, and end's
        // hash is added last; reordering the fields would change every hash.
        int result = Long.hashCode(start) * 31;
        result = LogBuilder.combineHash(result, 31, mid);
        return Long.hashCode(end) + result;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder("RenteniaRadialGradientColor(start=");
        LogBuilder.appendField(start, ", mid=", result);
        LogBuilder.appendField(mid, ", end=", result);
        return LogBuilder.appendLastField(end, result, ')');
    }
}
