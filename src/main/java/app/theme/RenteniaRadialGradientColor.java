package app.theme;

import app.dispatch.LogBuilder;
import y0.s_2;

/**
 * Three immutable long values named start, mid and end.
 */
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
        if (!(other instanceof RenteniaRadialGradientColor)) return false;

        RenteniaRadialGradientColor that = (RenteniaRadialGradientColor) other;
        long start = that.start;
        if (!s_2.d(this.start, start)) return false;
        if (!s_2.d(mid, that.mid)) return false;
        if (!s_2.d(end, that.end)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hash = s_2.k;
        // With three fields: start's hash times 31, mid folded in, then end's hash added.
        int result = Long.hashCode(start) * 31;
        result = LogBuilder.combineHash(result, 31, mid);
        return Long.hashCode(end) + result;
    }

    @Override
    public String toString() {
        // Labels run one field ahead of values. The closing ')' follows end.
        StringBuilder result = new StringBuilder("RenteniaRadialGradientColor(start=");
        LogBuilder.appendField(start, ", mid=", result);
        LogBuilder.appendField(mid, ", end=", result);
        return LogBuilder.appendLastField(end, result, ')');
    }
}
