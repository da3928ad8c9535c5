package app.theme;

/**
 * Holds eleven long colors: a start and end pair for each area plus one popup value. equals,
 * hashCode and toString all list the fields in declaration order.
 */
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

        // Stops at the first field that differs, checking in declaration order.
        if (!y0.s_2.d(onboardingStart, that.onboardingStart)) return false;
        if (!y0.s_2.d(onboardingEnd, that.onboardingEnd)) return false;
        if (!y0.s_2.d(homeStart, that.homeStart)) return false;
        if (!y0.s_2.d(homeEnd, that.homeEnd)) return false;
        if (!y0.s_2.d(brandFeedStart, that.brandFeedStart)) return false;
        if (!y0.s_2.d(brandFeedEnd, that.brandFeedEnd)) return false;
        if (!y0.s_2.d(generalStart, that.generalStart)) return false;
        if (!y0.s_2.d(generalEnd, that.generalEnd)) return false;
        if (!y0.s_2.d(borderStart, that.borderStart)) return false;
        if (!y0.s_2.d(borderEnd, that.borderEnd)) return false;
        if (!y0.s_2.d(popup, that.popup)) return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        // value is read but not used in the hash
        int ignored = y0.s_2.k;

        // onboardingStart seeds the chain, the next nine fields are folded in, and popup is added
        // last.
        int seed = A.v_2.b(Long.hashCode(onboardingStart) * 31, 31, onboardingEnd);
        seed = A.v_2.b(seed, 31, homeStart);
        seed = A.v_2.b(seed, 31, homeEnd);
        seed = A.v_2.b(seed, 31, brandFeedStart);
        seed = A.v_2.b(seed, 31, brandFeedEnd);
        seed = A.v_2.b(seed, 31, generalStart);
        seed = A.v_2.b(seed, 31, generalEnd);
        seed = A.v_2.b(seed, 31, borderStart);
        seed = A.v_2.b(seed, 31, borderEnd);

        return Long.hashCode(popup) + seed;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder("RenteniaBackgroundColor(");

        // Each call pairs a value with the label of the field after it, and popup closes the
        // string below.
        sb.append("onboardingStart=");
        A.v_2.v(onboardingStart, ", onboardingEnd=", sb);
        A.v_2.v(onboardingEnd, ", homeStart=", sb);
        A.v_2.v(homeStart, ", homeEnd=", sb);
        A.v_2.v(homeEnd, ", brandFeedStart=", sb);
        A.v_2.v(brandFeedStart, ", brandFeedEnd=", sb);
        A.v_2.v(brandFeedEnd, ", generalStart=", sb);
        A.v_2.v(generalStart, ", generalEnd=", sb);
        A.v_2.v(generalEnd, ", borderStart=", sb);
        A.v_2.v(borderStart, ", borderEnd=", sb);
        A.v_2.v(borderEnd, ", popup=", sb);

        return A.v_2.j(this.popup, sb, ')');
    }
}
