package app.theme;

/**
 * Holds ten float radii. equals, hashCode and toString each cover all ten in declaration order.
 */
public final class RenteniaCornerRadius
{
    public final float modal;
    public final float productCard;
    public final float buttonsIcon;
    public final float buttonsLabel;
    public final float featureButtons;
    public final float backgroundBox;
    public final float textField1;
    public final float textField2;
    public final float storeButtons;
    public final float iconBackground;

    public RenteniaCornerRadius(float modal, float productCard, float buttonsIcon, float buttonsLabel,
            float featureButtons, float backgroundBox, float textField1, float textField2,
            float storeButtons, float iconBackground)
    {
        this.modal = modal;
        this.productCard = productCard;
        this.buttonsIcon = buttonsIcon;
        this.buttonsLabel = buttonsLabel;
        this.featureButtons = featureButtons;
        this.backgroundBox = backgroundBox;
        this.textField1 = textField1;
        this.textField2 = textField2;
        this.storeButtons = storeButtons;
        this.iconBackground = iconBackground;
    }

    // Bits set in defaultsMask replace the matching argument with its default value
    public RenteniaCornerRadius(float buttonsIcon, float buttonsLabel, float featureButtons, float storeButtons, int defaultsMask)
    {
        // Mask bit 1<<n matches parameter n, counting from 0, of the full constructor: 4 is
        // buttonsIcon, 8 buttonsLabel, 16 featureButtons, 256 storeButtons. modal 16, productCard
        // 20, backgroundBox 20, textField1 4, textField2 12 and iconBackground 8 are always fixed.
        // Example: mask 12 sets buttonsIcon and buttonsLabel to 30 and keeps the passed
        // featureButtons and storeButtons.
        this(16, 20,
                (defaultsMask & 4) != 0 ? 30 : buttonsIcon,
                (defaultsMask & 8) != 0 ? 30 : buttonsLabel,
                (defaultsMask & 16) != 0 ? 20 : featureButtons,
                20, 4, 12,
                (defaultsMask & 256) != 0 ? 20 : storeButtons,
                8);
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other) return true;
        if (!(other instanceof RenteniaCornerRadius)) return false;

        RenteniaCornerRadius that = (RenteniaCornerRadius) other;

        if (!n1.f_2.a(modal, that.modal)) return false;
        if (!n1.f_2.a(productCard, that.productCard)) return false;
        if (!n1.f_2.a(buttonsIcon, that.buttonsIcon)) return false;
        if (!n1.f_2.a(buttonsLabel, that.buttonsLabel)) return false;
        if (!n1.f_2.a(featureButtons, that.featureButtons)) return false;
        if (!n1.f_2.a(backgroundBox, that.backgroundBox)) return false;
        if (!n1.f_2.a(textField1, that.textField1)) return false;
        if (!n1.f_2.a(textField2, that.textField2)) return false;
        if (!n1.f_2.a(storeButtons, that.storeButtons)) return false;
        if (!n1.f_2.a(iconBackground, that.iconBackground)) return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        // The helper here takes (value, seed, 31), the reverse of the argument order used in the
        // long-based color classes.
        int seed = Float.hashCode(modal) * 31;
        seed = s1.a_2.b(productCard, seed, 31);
        seed = s1.a_2.b(buttonsIcon, seed, 31);
        seed = s1.a_2.b(buttonsLabel, seed, 31);
        seed = s1.a_2.b(featureButtons, seed, 31);
        seed = s1.a_2.b(backgroundBox, seed, 31);
        seed = s1.a_2.b(textField1, seed, 31);
        seed = s1.a_2.b(textField2, seed, 31);
        seed = s1.a_2.b(storeButtons, seed, 31);

        return Float.hashCode(iconBackground) + seed;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder("RenteniaCornerRadius(");

        sb.append("modal=");
        A.v_2.s(modal, sb, ", productCard=");
        A.v_2.s(productCard, sb, ", buttonsIcon=");
        A.v_2.s(buttonsIcon, sb, ", buttonsLabel=");
        A.v_2.s(buttonsLabel, sb, ", featureButtons=");
        A.v_2.s(featureButtons, sb, ", backgroundBox=");
        A.v_2.s(backgroundBox, sb, ", textField1=");
        A.v_2.s(textField1, sb, ", textField2=");
        A.v_2.s(textField2, sb, ", storeButtons=");
        A.v_2.s(storeButtons, sb, ", iconBackground=");
        // iconBackground is formatted through n1.f_2.b and the parenthesis is appended directly,
        // not through A.v_2.s.
        sb.append(n1.f_2.b(this.iconBackground));
        sb.append(')');

        return sb.toString();
    }
}
