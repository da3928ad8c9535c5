/*
 * An immutable set of ten int drawable ids. The only constructor takes nine ids plus a mask and
 * can swap any of them for fixed ids. closeButton has no parameter and always receives one fixed
 * id. equals and hashCode cover all ten fields, and toString prints them as raw ints in the same
 * order.
 */
package app.lowlatency.style;

import app.util4.Utils;

public final class LowLatencyDrawables {
    public final int alwaysOnIcon;
    public final int closeButton;
    public final int featureIcon;
    public final int homeFeatureIcon;
    public final int lowlatencyPermanentOffShortcutAction;
    public final int lowlatencyPermanentSingleShortcutAction;
    public final int lowlatencyShortcut;
    public final int lowlatencySingleOffShortcutAction;
    public final int offIcon;
    public final int singleSessionIcon;

    // Each set bit of mask replaces the matching argument with its default drawable
    public LowLatencyDrawables(int homeFeatureIcon, int featureIcon, int offIcon, int alwaysOnIcon, int singleSessionIcon, int lowlatencyShortcut, int lowlatencySingleOffShortcutAction, int lowlatencyPermanentSingleShortcutAction, int lowlatencyPermanentOffShortcutAction, int mask) {
        // Bit values map to parameters in order, but value 4 is never tested: homeFeatureIcon is
        // 1, featureIcon 2, offIcon 8, up to lowlatencyPermanentOffShortcutAction at 512. Mask 3
        // replaces only the first two ids, and mask 4 changes nothing. The parameters are
        // overwritten in place, so the field assignments below read the resolved values.
        homeFeatureIcon = (mask & 1) != 0 ? 2131231975 : homeFeatureIcon;
        featureIcon = (mask & 2) != 0 ? 2131231978 : featureIcon;
        offIcon = (mask & 8) != 0 ? 2131231976 : offIcon;
        alwaysOnIcon = (mask & 16) != 0 ? 2131231971 : alwaysOnIcon;
        singleSessionIcon = (mask & 32) != 0 ? 2131231981 : singleSessionIcon;
        lowlatencyShortcut = (mask & 64) != 0 ? 2131231979 : lowlatencyShortcut;
        lowlatencySingleOffShortcutAction = (mask & 128) != 0 ? 2131232182 : lowlatencySingleOffShortcutAction;
        // This fallback id is the same as the one for lowlatencySingleOffShortcutAction, so with
        // both bits set the two fields hold the same value.
        lowlatencyPermanentSingleShortcutAction = (mask & 256) != 0 ? 2131232182 : lowlatencyPermanentSingleShortcutAction;
        lowlatencyPermanentOffShortcutAction = (mask & 512) != 0 ? 2131232183 : lowlatencyPermanentOffShortcutAction;
        this.homeFeatureIcon = homeFeatureIcon;
        this.featureIcon = featureIcon;
        // This ignores both the mask and the arguments, so every instance holds this id and
        // closeButton never makes two instances unequal.
        this.closeButton = 2131231744;
        this.offIcon = offIcon;
        this.alwaysOnIcon = alwaysOnIcon;
        this.singleSessionIcon = singleSessionIcon;
        this.lowlatencyShortcut = lowlatencyShortcut;
        this.lowlatencySingleOffShortcutAction = lowlatencySingleOffShortcutAction;
        this.lowlatencyPermanentSingleShortcutAction = lowlatencyPermanentSingleShortcutAction;
        this.lowlatencyPermanentOffShortcutAction = lowlatencyPermanentOffShortcutAction;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LowLatencyDrawables)) {
            return false;
        }
        LowLatencyDrawables lowLatencyDrawables = (LowLatencyDrawables) obj;
        // Plain int comparison, field by field, returning false at the first mismatch.
        if (this.homeFeatureIcon != lowLatencyDrawables.homeFeatureIcon) {
            return false;
        }
        if (this.featureIcon != lowLatencyDrawables.featureIcon) {
            return false;
        }
        if (this.closeButton != lowLatencyDrawables.closeButton) {
            return false;
        }
        if (this.offIcon != lowLatencyDrawables.offIcon) {
            return false;
        }
        if (this.alwaysOnIcon != lowLatencyDrawables.alwaysOnIcon) {
            return false;
        }
        if (this.singleSessionIcon != lowLatencyDrawables.singleSessionIcon) {
            return false;
        }
        if (this.lowlatencyShortcut != lowLatencyDrawables.lowlatencyShortcut) {
            return false;
        }
        if (this.lowlatencySingleOffShortcutAction != lowLatencyDrawables.lowlatencySingleOffShortcutAction) {
            return false;
        }
        if (this.lowlatencyPermanentSingleShortcutAction != lowLatencyDrawables.lowlatencyPermanentSingleShortcutAction) {
            return false;
        }
        if (this.lowlatencyPermanentOffShortcutAction != lowLatencyDrawables.lowlatencyPermanentOffShortcutAction) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeded with Integer.hashCode(homeFeatureIcon) * 31. Each field from featureIcon to
        // lowlatencyPermanentSingleShortcutAction is then folded in by Utils.combineIntHash(field,
        // running value, 31). The field comes first here, unlike the combineLongHash calls in
        // LowLatencyColors. Integer.hashCode(lowlatencyPermanentOffShortcutAction) is added last.
        return Integer.hashCode(this.lowlatencyPermanentOffShortcutAction) + Utils.combineIntHash(this.lowlatencyPermanentSingleShortcutAction, Utils.combineIntHash(this.lowlatencySingleOffShortcutAction, Utils.combineIntHash(this.lowlatencyShortcut, Utils.combineIntHash(this.singleSessionIcon, Utils.combineIntHash(this.alwaysOnIcon, Utils.combineIntHash(this.offIcon, Utils.combineIntHash(this.closeButton, Utils.combineIntHash(this.featureIcon, Integer.hashCode(this.homeFeatureIcon) * 31, 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LowLatencyDrawables(homeFeatureIcon=");
        sb.append(this.homeFeatureIcon);
        sb.append(", featureIcon=");
        sb.append(this.featureIcon);
        sb.append(", closeButton=");
        sb.append(this.closeButton);
        sb.append(", offIcon=");
        sb.append(this.offIcon);
        sb.append(", alwaysOnIcon=");
        sb.append(this.alwaysOnIcon);
        sb.append(", singleSessionIcon=");
        sb.append(this.singleSessionIcon);
        sb.append(", lowlatencyShortcut=");
        sb.append(this.lowlatencyShortcut);
        sb.append(", lowlatencySingleOffShortcutAction=");
        sb.append(this.lowlatencySingleOffShortcutAction);
        sb.append(", lowlatencyPermanentSingleShortcutAction=");
        sb.append(this.lowlatencyPermanentSingleShortcutAction);
        sb.append(", lowlatencyPermanentOffShortcutAction=");
        return sb.append(this.lowlatencyPermanentOffShortcutAction).append(")").toString();
    }
}
