/*
 * Drawable resource ids for the remote selfie screens. Four come from the caller or from built-in
 * defaults chosen by a mask, and three are always built-in. All seven take part in equality,
 * hashing and printing.
 */
package app.theme.remoteselfie;

import app.util4.Utils;

public final class RemoteSelfieDrawables {
    public final int arrowRight;
    public final int closeButton;
    public final int featureIcon;
    public final int homeFeatureIcon;
    public final int remoteSelfieShortcut;
    public final int remoteSelfieShortcutAction;
    public final int warningIcon;

    /**
     * Only bits 1, 2, 32 and 64 are read, for homeFeatureIcon, featureIcon, remoteSelfieShortcut
     * and remoteSelfieShortcutAction. Bits 4, 8 and 16 change nothing, since their fields have no
     * argument. RemoteSelfieTheme passes 127, so all four arguments are replaced. Mask 34 would
     * replace featureIcon and remoteSelfieShortcut and keep the other two caller ids.
     */
    public RemoteSelfieDrawables(int homeFeatureIcon, int featureIcon, int remoteSelfieShortcut, int remoteSelfieShortcutAction, int defaultsMask) {
        // set bits in defaultsMask select the built-in icon instead of the argument
        this.homeFeatureIcon = (defaultsMask & 1) != 0 ? 2131232146 : homeFeatureIcon;
        this.featureIcon = (defaultsMask & 2) != 0 ? 2131232149 : featureIcon;
        // Same id as CrusherDrawables.closeButton, so both features use that drawable.
        this.closeButton = 2131231744;
        this.warningIcon = 2131232152;
        this.arrowRight = 2131232141;
        this.remoteSelfieShortcut = (defaultsMask & 32) != 0 ? 2131232150 : remoteSelfieShortcut;
        this.remoteSelfieShortcutAction = (defaultsMask & 64) != 0 ? 2131232151 : remoteSelfieShortcutAction;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoteSelfieDrawables)) {
            return false;
        }
        RemoteSelfieDrawables remoteSelfieDrawables = (RemoteSelfieDrawables) other;
        return this.homeFeatureIcon == remoteSelfieDrawables.homeFeatureIcon && this.featureIcon == remoteSelfieDrawables.featureIcon && this.closeButton == remoteSelfieDrawables.closeButton && this.warningIcon == remoteSelfieDrawables.warningIcon && this.arrowRight == remoteSelfieDrawables.arrowRight && this.remoteSelfieShortcut == remoteSelfieDrawables.remoteSelfieShortcut && this.remoteSelfieShortcutAction == remoteSelfieDrawables.remoteSelfieShortcutAction;
    }

    public final int hashCode() {
        // Nests from homeFeatureIcon outward in the order equals compares fields.
        // remoteSelfieShortcutAction's hash is added last, outside the chain.
        return Integer.hashCode(this.remoteSelfieShortcutAction) + Utils.combineIntHash(this.remoteSelfieShortcut, Utils.combineIntHash(this.arrowRight, Utils.combineIntHash(this.warningIcon, Utils.combineIntHash(this.closeButton, Utils.combineIntHash(this.featureIcon, Integer.hashCode(this.homeFeatureIcon) * 31, 31), 31), 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RemoteSelfieDrawables(homeFeatureIcon=");
        sb.append(this.homeFeatureIcon);
        sb.append(", featureIcon=");
        sb.append(this.featureIcon);
        sb.append(", closeButton=");
        sb.append(this.closeButton);
        sb.append(", warningIcon=");
        sb.append(this.warningIcon);
        sb.append(", arrowRight=");
        sb.append(this.arrowRight);
        sb.append(", remoteSelfieShortcut=");
        sb.append(this.remoteSelfieShortcut);
        sb.append(", remoteSelfieShortcutAction=");
        return sb.append(this.remoteSelfieShortcutAction).append(")").toString();
    }
}
