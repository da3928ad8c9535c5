/*
 * Resource ids for the Crusher screens' icons. The caller chooses two of them or takes built-in
 * defaults, and the other three are always built-in. Equality, hashing and printing cover all
 * five.
 */
package app.theme.crusher;

import app.util4.Utils;

public final class CrusherDrawables {
    public final int closeButton;
    public final int decreaseIcon;
    public final int featureIcon;
    public final int homeFeatureIcon;
    public final int increaseIcon;

    public CrusherDrawables(int homeFeatureIcon, int featureIcon, int defaultsMask) {
        // set bits in defaultsMask select the built-in icon instead of the argument
        this.homeFeatureIcon = (defaultsMask & 1) != 0 ? 2131231715 : homeFeatureIcon;
        // Only bits 1 and 2 of the mask are read. With mask 31, as CrusherTheme passes, both
        // arguments are ignored, while mask 0 keeps both caller ids.
        this.featureIcon = (defaultsMask & 2) != 0 ? 2131231720 : featureIcon;
        // Fixed ids with no constructor argument, so every instance shares them.
        this.closeButton = 2131231744;
        this.decreaseIcon = 2131231712;
        this.increaseIcon = 2131231716;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CrusherDrawables)) {
            return false;
        }
        CrusherDrawables crusherDrawables = (CrusherDrawables) other;
        return this.homeFeatureIcon == crusherDrawables.homeFeatureIcon && this.featureIcon == crusherDrawables.featureIcon && this.closeButton == crusherDrawables.closeButton && this.decreaseIcon == crusherDrawables.decreaseIcon && this.increaseIcon == crusherDrawables.increaseIcon;
    }

    public final int hashCode() {
        // Nests from homeFeatureIcon outward in the order equals compares fields. increaseIcon's
        // hash is added last, outside the chain.
        return Integer.hashCode(this.increaseIcon) + Utils.combineIntHash(this.decreaseIcon, Utils.combineIntHash(this.closeButton, Utils.combineIntHash(this.featureIcon, Integer.hashCode(this.homeFeatureIcon) * 31, 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CrusherDrawables(homeFeatureIcon=");
        sb.append(this.homeFeatureIcon);
        sb.append(", featureIcon=");
        sb.append(this.featureIcon);
        sb.append(", closeButton=");
        sb.append(this.closeButton);
        sb.append(", decreaseIcon=");
        sb.append(this.decreaseIcon);
        sb.append(", increaseIcon=");
        return sb.append(this.increaseIcon).append(")").toString();
    }
}
