package app.theme;

/**
 * Holds nine long colors with the fields in alphabetical order. equals, hashCode and toString
 * follow that same order.
 */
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
     * All nine parameters are longs, so swapping two arguments at a call site still compiles.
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

        if (!y0.s_2.d(accent1End, that.accent1End)) return false;
        if (!y0.s_2.d(accent1Start, that.accent1Start)) return false;
        if (!y0.s_2.d(accent2, that.accent2)) return false;
        if (!y0.s_2.d(onAccent1, that.onAccent1)) return false;
        if (!y0.s_2.d(onAccent2, that.onAccent2)) return false;
        if (!y0.s_2.d(onPrimary, that.onPrimary)) return false;
        if (!y0.s_2.d(onSecondary, that.onSecondary)) return false;
        if (!y0.s_2.d(primary, that.primary)) return false;
        if (!y0.s_2.d(secondary, that.secondary)) return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        // value is read but not used in the hash
        int ignored = y0.s_2.k;

        // accent1End seeds the chain and secondary is added last, matching the order equals
        // checks.
        int seed = A.v_2.b(Long.hashCode(accent1End) * 31, 31, accent1Start);
        seed = A.v_2.b(seed, 31, accent2);
        seed = A.v_2.b(seed, 31, onAccent1);
        seed = A.v_2.b(seed, 31, onAccent2);
        seed = A.v_2.b(seed, 31, onPrimary);
        seed = A.v_2.b(seed, 31, onSecondary);
        seed = A.v_2.b(seed, 31, primary);

        return Long.hashCode(secondary) + seed;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder("RenteniaDisabledColor(");

        sb.append("accent1End=");
        // Each call pairs a value with the next field's label, and secondary closes the string
        // with ')'.
        A.v_2.v(accent1End, ", accent1Start=", sb);
        A.v_2.v(accent1Start, ", accent2=", sb);
        A.v_2.v(accent2, ", onAccent1=", sb);
        A.v_2.v(onAccent1, ", onAccent2=", sb);
        A.v_2.v(onAccent2, ", onPrimary=", sb);
        A.v_2.v(onPrimary, ", onSecondary=", sb);
        A.v_2.v(onSecondary, ", primary=", sb);
        A.v_2.v(primary, ", secondary=", sb);

        return A.v_2.j(secondary, sb, ')');
    }
}
