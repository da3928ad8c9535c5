/*
 * Immutable value of sixteen colors, each stored as a long, including start/end pairs for the
 * shortcuts button, the shortcuts box and an accent. Equality, hashing and the text form each walk
 * all sixteen fields in declaration order. Adding a field therefore means updating the
 * constructor, equals, hashCode and toString together, at the same position in each.
 */
package app.theme;

import app.dispatch.LogBuilder;

public final class ShortcutsColor
{
    /**
     * Each color is held as a long and compared with colorsEqual. The fields are public and final,
     * so they are read directly and cannot change after construction.
     */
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

    /**
     * There are sixteen long parameters in field order, and the compiler accepts any two of them
     * swapped. Call sites must be matched against this list by position.
     */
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
        if (this == other) return true;
        if (!(other instanceof ShortcutsColor)) return false;

        ShortcutsColor that = (ShortcutsColor) other;

        // Each field goes through colorsEqual rather than ==. The first mismatch returns false,
        // and later fields are not read. A field left out of this list would make instances that
        // differ only in that field compare equal.
        if (!graphics.Color2.colorsEqual(background, that.background)) return false;
        if (!graphics.Color2.colorsEqual(shortcutsButtonStart, that.shortcutsButtonStart)) return false;
        if (!graphics.Color2.colorsEqual(shortcutsButtonEnd, that.shortcutsButtonEnd)) return false;
        if (!graphics.Color2.colorsEqual(primary, that.primary)) return false;
        if (!graphics.Color2.colorsEqual(secondary, that.secondary)) return false;
        if (!graphics.Color2.colorsEqual(onPrimary, that.onPrimary)) return false;
        if (!graphics.Color2.colorsEqual(onSecondary, that.onSecondary)) return false;
        if (!graphics.Color2.colorsEqual(textPrimary, that.textPrimary)) return false;
        if (!graphics.Color2.colorsEqual(textSecondary, that.textSecondary)) return false;
        if (!graphics.Color2.colorsEqual(textOnPrimary, that.textOnPrimary)) return false;
        if (!graphics.Color2.colorsEqual(textOnSecondary, that.textOnSecondary)) return false;
        if (!graphics.Color2.colorsEqual(backgroundBorder, that.backgroundBorder)) return false;
        if (!graphics.Color2.colorsEqual(shortcutsBoxStart, that.shortcutsBoxStart)) return false;
        if (!graphics.Color2.colorsEqual(shortcutsBoxEnd, that.shortcutsBoxEnd)) return false;
        if (!graphics.Color2.colorsEqual(accentStart, that.accentStart)) return false;
        if (!graphics.Color2.colorsEqual(accentEnd, that.accentEnd)) return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        // value is read but not used in the hash
        int ignored = graphics.Color2.hashSeed;

        // The running seed starts as background's hash times 31, folded with shortcutsButtonStart.
        // Each later line passes the previous seed, 31 and the next field. Fourteen fields go
        // through combineLongHash, and accentEnd's hash is added at the end without it.
        int seed = LogBuilder.combineLongHash(Long.hashCode(background) * 31, 31, shortcutsButtonStart);
        seed = LogBuilder.combineLongHash(seed, 31, shortcutsButtonEnd);
        seed = LogBuilder.combineLongHash(seed, 31, primary);
        seed = LogBuilder.combineLongHash(seed, 31, secondary);
        seed = LogBuilder.combineLongHash(seed, 31, onPrimary);
        seed = LogBuilder.combineLongHash(seed, 31, onSecondary);
        seed = LogBuilder.combineLongHash(seed, 31, textPrimary);
        seed = LogBuilder.combineLongHash(seed, 31, textSecondary);
        seed = LogBuilder.combineLongHash(seed, 31, textOnPrimary);
        seed = LogBuilder.combineLongHash(seed, 31, textOnSecondary);
        seed = LogBuilder.combineLongHash(seed, 31, backgroundBorder);
        seed = LogBuilder.combineLongHash(seed, 31, shortcutsBoxStart);
        seed = LogBuilder.combineLongHash(seed, 31, shortcutsBoxEnd);
        seed = LogBuilder.combineLongHash(seed, 31, accentStart);

        // accentEnd contributes by plain addition, so its hash shifts the result without being
        // multiplied.
        return Long.hashCode(accentEnd) + seed;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder("ShortcutsColor(");

        // Only the first label is appended directly. Each appendField call takes a value plus the
        // label of the next field, so each call's value and label belong to neighbouring fields.
        // Inserting a field in the middle means changing the label in the call before it too.
        sb.append("background=");
        LogBuilder.appendField(background, ", shortcutsButtonStart=", sb);
        LogBuilder.appendField(shortcutsButtonStart, ", shortcutsButtonEnd=", sb);
        LogBuilder.appendField(shortcutsButtonEnd, ", primary=", sb);
        LogBuilder.appendField(primary, ", secondary=", sb);
        LogBuilder.appendField(secondary, ", onPrimary=", sb);
        LogBuilder.appendField(onPrimary, ", onSecondary=", sb);
        LogBuilder.appendField(onSecondary, ", textPrimary=", sb);
        LogBuilder.appendField(textPrimary, ", textSecondary=", sb);
        LogBuilder.appendField(textSecondary, ", textOnPrimary=", sb);
        LogBuilder.appendField(textOnPrimary, ", textOnSecondary=", sb);
        LogBuilder.appendField(textOnSecondary, ", backgroundBorder=", sb);
        LogBuilder.appendField(backgroundBorder, ", shortcutsBoxStart=", sb);
        LogBuilder.appendField(shortcutsBoxStart, ", shortcutsBoxEnd=", sb);
        LogBuilder.appendField(shortcutsBoxEnd, ", accentStart=", sb);
        LogBuilder.appendField(accentStart, ", accentEnd=", sb);

        // The last field goes to appendLastField with the closing parenthesis, and that call's result is
        // the returned string.
        return LogBuilder.appendLastField(accentEnd, sb, ')');
    }
}
