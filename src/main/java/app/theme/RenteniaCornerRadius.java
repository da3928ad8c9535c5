/*
 * Immutable set of ten corner radii held as plain floats. It is built either from all ten values
 * or from four values plus a bit mask that swaps chosen ones for fixed defaults. equals compares
 * each float with Float.compare, hashCode folds them in declaration order, and toString prints
 * each with a .dp suffix.
 */
package app.theme;

import app.util4.Utils;

import app.dispatch.LogBuilder;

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
        // The six radii not in the argument list are always fixed: modal 16, productCard 20,
        // backgroundBox 20, textField1 4, textField2 12 and iconBackground 8. Mask bits 4, 8, 16
        // and 256 match positions 2, 3, 4 and 8 of the full constructor. Example: mask 260 (4 +
        // 256) gives buttonsIcon 30 and storeButtons 20, while buttonsLabel and featureButtons
        // keep the passed values.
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

        // Unlike ==, Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. So
        // two instances holding NaN in the same field compare equal.
        if (0 != Float.compare(modal, that.modal)) return false;
        if (0 != Float.compare(productCard, that.productCard)) return false;
        if (0 != Float.compare(buttonsIcon, that.buttonsIcon)) return false;
        if (0 != Float.compare(buttonsLabel, that.buttonsLabel)) return false;
        if (0 != Float.compare(featureButtons, that.featureButtons)) return false;
        if (0 != Float.compare(backgroundBox, that.backgroundBox)) return false;
        if (0 != Float.compare(textField1, that.textField1)) return false;
        if (0 != Float.compare(textField2, that.textField2)) return false;
        if (0 != Float.compare(storeButtons, that.storeButtons)) return false;
        if (0 != Float.compare(iconBackground, that.iconBackground)) return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        // modal's hash times 31 starts the seed. Each combineFloatHash call takes the next field,
        // the running seed and 31, in that argument order, which differs from the argument order
        // of combineLongHash in the color holders.
        int seed = Float.hashCode(modal) * 31;
        seed = Utils.combineFloatHash(productCard, seed, 31);
        seed = Utils.combineFloatHash(buttonsIcon, seed, 31);
        seed = Utils.combineFloatHash(buttonsLabel, seed, 31);
        seed = Utils.combineFloatHash(featureButtons, seed, 31);
        seed = Utils.combineFloatHash(backgroundBox, seed, 31);
        seed = Utils.combineFloatHash(textField1, seed, 31);
        seed = Utils.combineFloatHash(textField2, seed, 31);
        seed = Utils.combineFloatHash(storeButtons, seed, 31);

        return Float.hashCode(iconBackground) + seed;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder("RenteniaCornerRadius(");

        sb.append("modal=");
        // Concatenating a float with ".dp" writes its Java decimal form first, so a radius of 16
        // appears as 16.0.dp.
        LogBuilder.appendField(modal + ".dp", ", productCard=", sb);
        LogBuilder.appendField(productCard + ".dp", ", buttonsIcon=", sb);
        LogBuilder.appendField(buttonsIcon + ".dp", ", buttonsLabel=", sb);
        LogBuilder.appendField(buttonsLabel + ".dp", ", featureButtons=", sb);
        LogBuilder.appendField(featureButtons + ".dp", ", backgroundBox=", sb);
        LogBuilder.appendField(backgroundBox + ".dp", ", textField1=", sb);
        LogBuilder.appendField(textField1 + ".dp", ", textField2=", sb);
        LogBuilder.appendField(textField2 + ".dp", ", storeButtons=", sb);
        LogBuilder.appendField(storeButtons + ".dp", ", iconBackground=", sb);
        // iconBackground is formatted the same way and the parenthesis is appended directly.
        sb.append((this.iconBackground + ".dp"));
        sb.append(')');

        return sb.toString();
    }
}
