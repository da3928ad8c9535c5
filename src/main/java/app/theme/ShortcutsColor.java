package app.theme;

/**
 * Holds sixteen long color values. Adding a field means updating the constructor, equals, hashCode
 * and toString together, in the same order in each.
 */
public final class ShortcutsColor
{
    public final long background;
    public final long shortcutsButtonStart;
    public final long shortcutsButtonEnd;
    public final long primary;
    public final long secondary;
    public final long onPrimary;
    public final long onSecondary;
    public final long textPrimary;
    public final long textSecondary;
    public final long textOnPrimary;
    public final long textOnSecondary;
    public final long backgroundBorder;
    public final long shortcutsBoxStart;
    public final long shortcutsBoxEnd;
    public final long accentStart;
    public final long accentEnd;

    public ShortcutsColor(long background, long shortcutsButtonStart, long shortcutsButtonEnd, long primary,
            long secondary, long onPrimary, long onSecondary, long textPrimary,
            long textSecondary, long textOnPrimary, long textOnSecondary,
            long backgroundBorder, long shortcutsBoxStart, long shortcutsBoxEnd,
            long accentStart, long accentEnd)
    {
        this.background = background;
        this.shortcutsButtonStart = shortcutsButtonStart;
        this.shortcutsButtonEnd = shortcutsButtonEnd;
        this.primary = primary;
        this.secondary = secondary;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.textOnPrimary = textOnPrimary;
        this.textOnSecondary = textOnSecondary;
        this.backgroundBorder = backgroundBorder;
        this.shortcutsBoxStart = shortcutsBoxStart;
        this.shortcutsBoxEnd = shortcutsBoxEnd;
        this.accentStart = accentStart;
        this.accentEnd = accentEnd;
    }

    @Override
    public boolean equals(Object other)
    {
        // The same reference is equal at once. Null and any other type fail the instanceof check
        // and are unequal.
        if (this == other) return true;
        if (!(other instanceof ShortcutsColor)) return false;

        ShortcutsColor that = (ShortcutsColor) other;

        // Stops at the first field that differs, checking in declaration order.
        if (!y0.s_2.d(background, that.background)) return false;
        if (!y0.s_2.d(shortcutsButtonStart, that.shortcutsButtonStart)) return false;
        if (!y0.s_2.d(shortcutsButtonEnd, that.shortcutsButtonEnd)) return false;
        if (!y0.s_2.d(primary, that.primary)) return false;
        if (!y0.s_2.d(secondary, that.secondary)) return false;
        if (!y0.s_2.d(onPrimary, that.onPrimary)) return false;
        if (!y0.s_2.d(onSecondary, that.onSecondary)) return false;
        if (!y0.s_2.d(textPrimary, that.textPrimary)) return false;
        if (!y0.s_2.d(textSecondary, that.textSecondary)) return false;
        if (!y0.s_2.d(textOnPrimary, that.textOnPrimary)) return false;
        if (!y0.s_2.d(textOnSecondary, that.textOnSecondary)) return false;
        if (!y0.s_2.d(backgroundBorder, that.backgroundBorder)) return false;
        if (!y0.s_2.d(shortcutsBoxStart, that.shortcutsBoxStart)) return false;
        if (!y0.s_2.d(shortcutsBoxEnd, that.shortcutsBoxEnd)) return false;
        if (!y0.s_2.d(accentStart, that.accentStart)) return false;
        if (!y0.s_2.d(accentEnd, that.accentEnd)) return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        // value is read but not used in the hash
        int ignored = y0.s_2.k;

        // background times 31 seeds the chain, the next fourteen fields are folded in, and
        // accentEnd is added last, so all sixteen fields take part.
        int seed = A.v_2.b(Long.hashCode(background) * 31, 31, shortcutsButtonStart);
        seed = A.v_2.b(seed, 31, shortcutsButtonEnd);
        seed = A.v_2.b(seed, 31, primary);
        seed = A.v_2.b(seed, 31, secondary);
        seed = A.v_2.b(seed, 31, onPrimary);
        seed = A.v_2.b(seed, 31, onSecondary);
        seed = A.v_2.b(seed, 31, textPrimary);
        seed = A.v_2.b(seed, 31, textSecondary);
        seed = A.v_2.b(seed, 31, textOnPrimary);
        seed = A.v_2.b(seed, 31, textOnSecondary);
        seed = A.v_2.b(seed, 31, backgroundBorder);
        seed = A.v_2.b(seed, 31, shortcutsBoxStart);
        seed = A.v_2.b(seed, 31, shortcutsBoxEnd);
        seed = A.v_2.b(seed, 31, accentStart);

        return Long.hashCode(accentEnd) + seed;
    }

    @Override
    public String toString()
    {
        // Each call below pairs a field's value with the label of the field after it, so the
        // labels run one step ahead of the values.
        StringBuilder sb = new StringBuilder("ShortcutsColor(");

        sb.append("background=");
        A.v_2.v(background, ", shortcutsButtonStart=", sb);
        A.v_2.v(shortcutsButtonStart, ", shortcutsButtonEnd=", sb);
        A.v_2.v(shortcutsButtonEnd, ", primary=", sb);
        A.v_2.v(primary, ", secondary=", sb);
        A.v_2.v(secondary, ", onPrimary=", sb);
        A.v_2.v(onPrimary, ", onSecondary=", sb);
        A.v_2.v(onSecondary, ", textPrimary=", sb);
        A.v_2.v(textPrimary, ", textSecondary=", sb);
        A.v_2.v(textSecondary, ", textOnPrimary=", sb);
        A.v_2.v(textOnPrimary, ", textOnSecondary=", sb);
        A.v_2.v(textOnSecondary, ", backgroundBorder=", sb);
        A.v_2.v(backgroundBorder, ", shortcutsBoxStart=", sb);
        A.v_2.v(shortcutsBoxStart, ", shortcutsBoxEnd=", sb);
        A.v_2.v(shortcutsBoxEnd, ", accentStart=", sb);
        A.v_2.v(accentStart, ", accentEnd=", sb);

        // The last field goes to A.v_2.j with the closing parenthesis, and that call's result is
        // the returned string.
        return A.v_2.j(accentEnd, sb, ')');
    }
}
