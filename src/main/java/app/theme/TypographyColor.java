package app.theme;

/**
 * Holds five long text colors. equals, hashCode and toString each cover all five fields in
 * declaration order.
 */
public final class TypographyColor
{
    public final long primary;
    public final long secondary;
    public final long brand;
    public final long onPrimary;
    public final long onSecondary;

    public TypographyColor(long primary, long secondary, long brand, long onPrimary, long onSecondary)
    {
        this.primary = primary;
        this.secondary = secondary;
        this.brand = brand;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
    }

    /**
     * Only primary has a getter; the other fields are read directly.
     */
    public long getPrimary()
    {
        return primary;
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other) return true;
        if (!(other instanceof TypographyColor)) return false;

        TypographyColor that = (TypographyColor) other;

        if (!y0.s_2.d(primary, that.primary)) return false;
        if (!y0.s_2.d(secondary, that.secondary)) return false;
        if (!y0.s_2.d(brand, that.brand)) return false;
        if (!y0.s_2.d(onPrimary, that.onPrimary)) return false;
        if (!y0.s_2.d(onSecondary, that.onSecondary)) return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        // value is read but not used in the hash
        int ignored = y0.s_2.k;

        // primary seeds the chain and onSecondary is added last, so every field compared in equals
        // also feeds the hash.
        int seed = A.v_2.b(Long.hashCode(primary) * 31, 31, secondary);
        seed = A.v_2.b(seed, 31, brand);
        seed = A.v_2.b(seed, 31, onPrimary);

        return Long.hashCode(onSecondary) + seed;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder("TypographyColor(");

        sb.append("primary=");
        A.v_2.v(primary, ", secondary=", sb);
        A.v_2.v(secondary, ", brand=", sb);
        A.v_2.v(brand, ", onPrimary=", sb);
        A.v_2.v(onPrimary, ", onSecondary=", sb);

        return A.v_2.j(onSecondary, sb, ')');
    }
}
