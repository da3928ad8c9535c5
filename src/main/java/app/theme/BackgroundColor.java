package app.theme;

/**
 * Holds three long background colors: a start and end pair plus a single pop-up value. All three
 * appear in equals, hashCode and toString.
 */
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

        if (!y0.s_2.d(primaryStart, that.primaryStart)) return false;
        if (!y0.s_2.d(primaryEnd, that.primaryEnd)) return false;
        if (!y0.s_2.d(popUp, that.popUp)) return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        // value is read but not used in the hash
        int ignored = y0.s_2.k;

        // With three fields the chain has one step: primaryStart seeds it, primaryEnd is folded
        // in, and popUp is added last.
        int seed = A.v_2.b(Long.hashCode(primaryStart) * 31, 31, primaryEnd);

        return Long.hashCode(popUp) + seed;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder("BackgroundColor(");

        sb.append("primaryStart=");
        A.v_2.v(primaryStart, ", primaryEnd=", sb);
        A.v_2.v(primaryEnd, ", popUp=", sb);

        return A.v_2.j(popUp, sb, ')');
    }
}
