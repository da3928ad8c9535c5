package app.theme;

/**
 * Holds four long color values. equals, hashCode and toString each cover all four in declaration
 * order, and a new field must be added to all three.
 */
public final class StatusColor
{
    public final long bluetooth;
    public final long notificationStart;
    public final long notificationEnd;
    public final long update;

    public StatusColor(long bluetooth, long notificationStart, long notificationEnd, long update)
    {
        this.bluetooth = bluetooth;
        this.notificationStart = notificationStart;
        this.notificationEnd = notificationEnd;
        this.update = update;
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other) return true;
        if (!(other instanceof StatusColor)) return false;

        StatusColor that = (StatusColor) other;

        if (!y0.s_2.d(bluetooth, that.bluetooth)) return false;
        if (!y0.s_2.d(notificationStart, that.notificationStart)) return false;
        if (!y0.s_2.d(notificationEnd, that.notificationEnd)) return false;
        if (!y0.s_2.d(update, that.update)) return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        // value is read but not used in the hash
        int ignored = y0.s_2.k;

        // bluetooth seeds the chain, notificationStart and notificationEnd are folded in, and
        // update is added last.
        int seed = A.v_2.b(Long.hashCode(bluetooth) * 31, 31, notificationStart);
        seed = A.v_2.b(seed, 31, notificationEnd);

        return Long.hashCode(update) + seed;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder("StatusColor(");

        sb.append("bluetooth=");
        // The label passed with each value names the field that follows it.
        A.v_2.v(bluetooth, ", notificationStart=", sb);
        A.v_2.v(notificationStart, ", notificationEnd=", sb);
        A.v_2.v(notificationEnd, ", update=", sb);

        return A.v_2.j(update, sb, ')');
    }
}
