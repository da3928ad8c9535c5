/*
 * Holds six drawable ids as ints: two feature icons that the caller can supply, plus a close id
 * and three action ids that are fixed. The constructor's third argument is a bit mask, where bit
 * value 1 swaps the first argument for a built-in id and bit value 2 swaps the second; other bits
 * have no effect. equals, hashCode and toString each cover all six fields.
 */
package app.music.sharing;


import app.util4.Utils;

public final class MusicSharingDrawables {

    public final int actionHold;
    public final int actionLeft;
    public final int actionRight;
    public final int closeButton;
    public final int featureIcon;
    public final int homeFeatureIcon;

    /**
     * Example: MusicSharingDefaults passes (0, 0, 63). Since 63 has both bit values 1 and 2 set,
     * both zeros are dropped and the built-in ids are used. A mask of 0 would keep 0 for both
     * icons.
     */
    public MusicSharingDrawables(
            int homeFeatureIcon,
            int featureIcon, int defaultsMask) {
        int homeIcon;
        int icon;
        // Set bits in defaultsMask select the default drawable instead of the argument.
        if ((defaultsMask & 1) != 0) {
            homeIcon = 2131232009;
        } else {
            homeIcon = homeFeatureIcon;
        }
        if ((defaultsMask & 2) != 0) {
            icon = 2131232012;
        } else {
            icon = featureIcon;
        }
        this.homeFeatureIcon = homeIcon;
        this.featureIcon = icon;
        // These four ids are not taken from arguments, so every instance has the same close and
        // action ids.
        this.closeButton = 2131231744;
        this.actionHold = 2131232008;
        this.actionLeft = 2131232010;
        this.actionRight = 2131232011;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MusicSharingDrawables)) {
            return false;
        }
        MusicSharingDrawables musicSharingDrawables = (MusicSharingDrawables) obj;
        if (this.homeFeatureIcon != musicSharingDrawables.homeFeatureIcon) {
            return false;
        }
        if (this.featureIcon != musicSharingDrawables.featureIcon) {
            return false;
        }
        if (this.closeButton != musicSharingDrawables.closeButton) {
            return false;
        }
        if (this.actionHold != musicSharingDrawables.actionHold) {
            return false;
        }
        if (this.actionLeft != musicSharingDrawables.actionLeft) {
            return false;
        }
        return this.actionRight == musicSharingDrawables.actionRight;
    }

    /**
     * Starts from homeFeatureIcon's hash times 31 and nests Utils.combineIntHash for featureIcon
     * through actionLeft, each given 31. actionRight's hash is then added without a further step,
     * following the field order of equals.
     */
    public final int hashCode() {
        int hash = Utils.combineIntHash(this.actionLeft, Utils.combineIntHash(this.actionHold, Utils.combineIntHash(this.closeButton, Utils.combineIntHash(this.featureIcon, Integer.hashCode(this.homeFeatureIcon) * 31, 31), 31), 31), 31);
        return Integer.hashCode(this.actionRight) + hash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MusicSharingDrawables(homeFeatureIcon=");
        sb.append(this.homeFeatureIcon);
        sb.append(", featureIcon=");
        sb.append(this.featureIcon);
        sb.append(", closeButton=");
        sb.append(this.closeButton);
        sb.append(", actionHold=");
        sb.append(this.actionHold);
        sb.append(", actionLeft=");
        sb.append(this.actionLeft);
        sb.append(", actionRight=");
        return sb.append(this.actionRight).append(")").toString();
    }
}
