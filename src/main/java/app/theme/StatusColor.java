/*
 * Immutable value of four colors, each stored as a long, one start/end pair among them. equals,
 * hashCode and toString each walk the fields in declaration order, and equals stops at the first
 * colorsEqual mismatch.
 */
package app.theme;

import app.dispatch.LogBuilder;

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

        if (!graphics.Color2.colorsEqual(bluetooth, that.bluetooth)) return false;
        if (!graphics.Color2.colorsEqual(notificationStart, that.notificationStart)) return false;
        if (!graphics.Color2.colorsEqual(notificationEnd, that.notificationEnd)) return false;
        if (!graphics.Color2.colorsEqual(update, that.update)) return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        // value is read but not used in the hash
        int ignored = graphics.Color2.hashSeed;

        // The seed is bluetooth's hash times 31 combined with notificationStart, and then
        // notificationEnd is folded in. update's hash is added last without a combine call.
        int seed = LogBuilder.combineLongHash(Long.hashCode(bluetooth) * 31, 31, notificationStart);
        seed = LogBuilder.combineLongHash(seed, 31, notificationEnd);

        return Long.hashCode(update) + seed;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder("StatusColor(");

        // The output reads StatusColor(bluetooth=..., notificationStart=..., notificationEnd=...,
        // update=...). Each value is written by the helper, and appendLastField adds the closing
        // parenthesis.
        sb.append("bluetooth=");
        LogBuilder.appendField(bluetooth, ", notificationStart=", sb);
        LogBuilder.appendField(notificationStart, ", notificationEnd=", sb);
        LogBuilder.appendField(notificationEnd, ", update=", sb);

        return LogBuilder.appendLastField(update, sb, ')');
    }
}
