/*
 * Holds five integer ids for icons; only the home and feature icons can be supplied, and the rest
 * are fixed constants. A bitmask argument chooses, per icon, between the caller's id and a
 * built-in one. equals, hashCode and toString cover all five fields.
 */
package elbetro;

public final class RalvaViaDrawables {
    public final int homeFeatureIcon;
    public final int featureIcon;
    public final int closeButton;
    public final int forwardArrow;
    public final int warningIcon;

    public RalvaViaDrawables(int res$homeIcon,
                               int res$featureIcon,
                               int defaults) {
        super();

        // bits 0 and 1 of defaults select the default home and feature icons
        homeFeatureIcon = (defaults & 1) != 0 ? 2131232249 : res$homeIcon;
        // RalvaViaDefaults passes 31, which sets bits 0 and 1, so both ids it passes (0, 0) are
        // ignored. With defaults 1, only the home icon takes the built-in value and featureIcon
        // keeps res$featureIcon. Bits above 1 have no effect.
        featureIcon = (defaults & 2) != 0 ? 2131232252 : res$featureIcon;
        // These three ignore every constructor argument, so every instance carries the same close,
        // forward and warning ids.
        closeButton = 2131231744;
        forwardArrow = 2131231567;
        warningIcon = 2131231572;
    }

    @Override
    public boolean equals(Object other) {
        // Checks identity first, then type, then each field in order, returning false at the first
        // mismatch.
        if (this == other) return true;
        if (!(other instanceof RalvaViaDrawables)) {
            return false;
        } else {
            RalvaViaDrawables tmp0_other_with_cast = (RalvaViaDrawables)other;
            if (this.homeFeatureIcon != tmp0_other_with_cast.homeFeatureIcon) {
                return false;
            } else if (this.featureIcon != tmp0_other_with_cast.featureIcon) {
                return false;
            } else if (this.closeButton != tmp0_other_with_cast.closeButton) {
                return false;
            } else if (this.forwardArrow != tmp0_other_with_cast.forwardArrow) {
                return false;
            } else {
                if (this.warningIcon != tmp0_other_with_cast.warningIcon) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-31 fold as RalvaViaColors, over the five ids in the order
        // equals checks them.
        int __result = 0;
        __result = __result * 31 + Integer.hashCode(this.homeFeatureIcon);
        __result = __result * 31 + Integer.hashCode(this.featureIcon);
        __result = __result * 31 + Integer.hashCode(this.closeButton);
        __result = __result * 31 + Integer.hashCode(this.forwardArrow);
        __result = __result * 31 + Integer.hashCode(this.warningIcon);
        return __result;
    }

    @Override
    public String toString() {
        // Output has the form RalvaViaDrawables(homeFeatureIcon=…, …, warningIcon=…), with ids
        // printed as plain decimals.
        StringBuilder builder = new StringBuilder();

        builder.append("RalvaViaDrawables(");
        builder.append("homeFeatureIcon=");
        builder.append(this.homeFeatureIcon);
        builder.append(", ");

        builder.append("featureIcon=");
        builder.append(this.featureIcon);
        builder.append(", ");

        builder.append("closeButton=");
        builder.append(this.closeButton);
        builder.append(", ");

        builder.append("forwardArrow=");
        builder.append(this.forwardArrow);
        builder.append(", ");

        builder.append("warningIcon=");
        builder.append(this.warningIcon);
        builder.append(")");

        return builder.toString();
    }
}
