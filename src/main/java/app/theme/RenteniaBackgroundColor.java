/*
 * Immutable value of eleven colors, each stored as a long. Ten are named as start/end pairs, and
 * one is a popup color. equals, hashCode and toString all walk the fields in declaration order.
 * equals returns false at the first field whose colorsEqual check fails. hashCode threads a
 * running seed through combineLongHash, and toString alternates labels and values in one
 * StringBuilder.
 */
package app.theme;

import app.dispatch.LogBuilder;

public final class RenteniaBackgroundColor
{
    public final long onboardingStart;
    public final long onboardingEnd;
    public final long homeStart;
    public final long homeEnd;
    public final long brandFeedStart;
    public final long brandFeedEnd;
    public final long generalStart;
    public final long generalEnd;
    public final long borderStart;
    public final long borderEnd;
    public final long popup;

    /**
     * All eleven parameters are longs, so the compiler cannot catch two arguments passed in
     * swapped order. Callers must follow the declaration order of the fields.
     */
    public RenteniaBackgroundColor(long onboardingStart, long onboardingEnd, long homeStart, long homeEnd,
            long brandFeedStart, long brandFeedEnd, long generalStart, long generalEnd,
            long borderStart, long borderEnd, long popup)
    {
        this.onboardingStart = onboardingStart;
        this.onboardingEnd = onboardingEnd;
        this.homeStart = homeStart;
        this.homeEnd = homeEnd;
        this.brandFeedStart = brandFeedStart;
        this.brandFeedEnd = brandFeedEnd;
        this.generalStart = generalStart;
        this.generalEnd = generalEnd;
        this.borderStart = borderStart;
        this.borderEnd = borderEnd;
        this.popup = popup;
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other) return true;
        if (!(other instanceof RenteniaBackgroundColor)) return false;

        RenteniaBackgroundColor that = (RenteniaBackgroundColor) other;

        // Fields are checked one at a time in declaration order, so an unequal onboardingStart
        // decides the result without reading the rest.
        if (!graphics.Color2.colorsEqual(onboardingStart, that.onboardingStart)) return false;
        if (!graphics.Color2.colorsEqual(onboardingEnd, that.onboardingEnd)) return false;
        if (!graphics.Color2.colorsEqual(homeStart, that.homeStart)) return false;
        if (!graphics.Color2.colorsEqual(homeEnd, that.homeEnd)) return false;
        if (!graphics.Color2.colorsEqual(brandFeedStart, that.brandFeedStart)) return false;
        if (!graphics.Color2.colorsEqual(brandFeedEnd, that.brandFeedEnd)) return false;
        if (!graphics.Color2.colorsEqual(generalStart, that.generalStart)) return false;
        if (!graphics.Color2.colorsEqual(generalEnd, that.generalEnd)) return false;
        if (!graphics.Color2.colorsEqual(borderStart, that.borderStart)) return false;
        if (!graphics.Color2.colorsEqual(borderEnd, that.borderEnd)) return false;
        if (!graphics.Color2.colorsEqual(popup, that.popup)) return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        // value is read but not used in the hash
        int ignored = graphics.Color2.hashSeed;

        // The seed starts from onboardingStart's hash times 31, combined with onboardingEnd. Each
        // following line feeds the previous seed back in with 31 and the next field, so changing
        // the order of these lines changes every hash value.
        int seed = LogBuilder.combineLongHash(Long.hashCode(onboardingStart) * 31, 31, onboardingEnd);
        seed = LogBuilder.combineLongHash(seed, 31, homeStart);
        seed = LogBuilder.combineLongHash(seed, 31, homeEnd);
        seed = LogBuilder.combineLongHash(seed, 31, brandFeedStart);
        seed = LogBuilder.combineLongHash(seed, 31, brandFeedEnd);
        seed = LogBuilder.combineLongHash(seed, 31, generalStart);
        seed = LogBuilder.combineLongHash(seed, 31, generalEnd);
        seed = LogBuilder.combineLongHash(seed, 31, borderStart);
        seed = LogBuilder.combineLongHash(seed, 31, borderEnd);

        // popup is the one field not passed through combineLongHash; its hash is simply added to
        // the seed.
        return Long.hashCode(popup) + seed;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder("RenteniaBackgroundColor(");

        // The first label is appended directly. Each appendField call receives a field's value
        // together with the label of the field after it, so labels and values alternate.
        sb.append("onboardingStart=");
        LogBuilder.appendField(onboardingStart, ", onboardingEnd=", sb);
        LogBuilder.appendField(onboardingEnd, ", homeStart=", sb);
        LogBuilder.appendField(homeStart, ", homeEnd=", sb);
        LogBuilder.appendField(homeEnd, ", brandFeedStart=", sb);
        LogBuilder.appendField(brandFeedStart, ", brandFeedEnd=", sb);
        LogBuilder.appendField(brandFeedEnd, ", generalStart=", sb);
        LogBuilder.appendField(generalStart, ", generalEnd=", sb);
        LogBuilder.appendField(generalEnd, ", borderStart=", sb);
        LogBuilder.appendField(borderStart, ", borderEnd=", sb);
        LogBuilder.appendField(borderEnd, ", popup=", sb);

        return LogBuilder.appendLastField(this.popup, sb, ')');
    }
}
