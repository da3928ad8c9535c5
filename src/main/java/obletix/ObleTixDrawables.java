/*
 * Holds six int drawable values with value-based equality, hashing and a text form over all six.
 * Only homeFeatureIcon can come from the caller; the other five are fixed constants.
 */
package obletix;

import app.util4.Utils;

public final class ObleTixDrawables {

    public final int homeFeatureIcon, featureIcon, closeButton, infoHeaderIcon, obleTixShortcutAction, obleTixShortcut;

    /**
     * With the mask 63 that ObleTixDefaults passes, 63 & 1 is 1, so the given 0 is ignored and
     * homeFeatureIcon gets the default. A mask of 2 has bit 0 clear and keeps the given value. No
     * other bit affects any field.
     */
    public ObleTixDrawables(int homeFeatureIcon, int defaultsMask) {
        // Bit 0 of the mask selects the default home feature icon instead of the given one
        this.homeFeatureIcon = (defaultsMask & 1) != 0 ? 2131232267 : homeFeatureIcon;
        // featureIcon uses the same constant as the default home icon, so when bit 0 is set the
        // two fields are equal. The two shortcut fields also share one constant.
        this.featureIcon = 2131232267;
        this.closeButton = 2131231744;
        this.infoHeaderIcon = 2131231911;
        this.obleTixShortcutAction = 2131232268;
        this.obleTixShortcut = 2131232268;
    }

    @Override
    public String toString() {
        return new StringBuilder("ObleTixDrawables(homeFeatureIcon=").append(homeFeatureIcon).append(", featureIcon=").append(featureIcon).append(", closeButton=").append(closeButton).append(", infoHeaderIcon=").append(infoHeaderIcon).append(", obleTixShortcutAction=").append(obleTixShortcutAction).append(", obleTixShortcut=").append(obleTixShortcut).append(")").toString();
    }

    @Override
    public int hashCode() {
        // Nested folds start with homeFeatureIcon * 31 and combine one field per level.
        // obleTixShortcut is added last, unmultiplied, matching the field order used by equals.
        return Integer.hashCode(obleTixShortcut) + Utils.combineIntHash(obleTixShortcutAction, Utils.combineIntHash(infoHeaderIcon, Utils.combineIntHash(closeButton, Utils.combineIntHash(featureIcon, Integer.hashCode(homeFeatureIcon) * 31, 31), 31), 31), 31);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The class is final, so this test accepts exactly ObleTixDrawables instances.
        if (!(other instanceof ObleTixDrawables)) return false;
        ObleTixDrawables that = (ObleTixDrawables) other;
        // Fields are compared in the same order as the hash folds them, and the first difference
        // returns false.
        if (this.homeFeatureIcon != that.homeFeatureIcon) return false;
        if (this.featureIcon != that.featureIcon) return false;
        if (this.closeButton != that.closeButton) return false;
        if (this.infoHeaderIcon != that.infoHeaderIcon) return false;
        if (this.obleTixShortcutAction != that.obleTixShortcutAction) return false;
        return this.obleTixShortcut == that.obleTixShortcut;
    }
}
