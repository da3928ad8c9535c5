/*
 * Holds four int fields for tile icons and buttons, with value-based equals, hashCode and
 * toString. Only the first two can vary, chosen by the constructor arguments or a bit mask.
 */
package app.theme5;

import app.dispatch.LogBuilder;

import app.util4.Utils;

public final class TileDrawables {
    public final int homeFeatureIcon;
    public final int featureIcon;
    public final int closeButton;
    public final int infoHeaderIcon;

    /**
     * Only bits 1 and 2 of i3 are read; higher bits have no effect. Example: TileTheme passes (0,
     * 0, 15), where both bits are set, so both zeros are replaced.
     */
    public TileDrawables(int i, int i2, int i3) {
        // Bits of i3 select the default drawable for the first two icons
        i = (i3 & 1) != 0 ? 2131232290 : i;
        i2 = (i3 & 2) != 0 ? 2131232289 : i2;
        this.homeFeatureIcon = i;
        this.featureIcon = i2;
        // closeButton and infoHeaderIcon ignore the arguments, so every instance has the same
        // values for them.
        this.closeButton = 2131231744;
        this.infoHeaderIcon = 2131231911;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TileDrawables)) {
            return false;
        } else if (this.homeFeatureIcon != ((TileDrawables) other).homeFeatureIcon) {
            return false;
        } else if (this.featureIcon != ((TileDrawables) other).featureIcon) {
            return false;
        } else if (this.closeButton != ((TileDrawables) other).closeButton) {
            return false;
        } else if (this.infoHeaderIcon != ((TileDrawables) other).infoHeaderIcon) {
            return false;
        } else {
            return true;
        }

    }

    @Override
    public final int hashCode() {
        // The seed is Integer.hashCode of homeFeatureIcon times 31. featureIcon and then
        // closeButton are folded in through combineIntHash with 31, and infoHeaderIcon's hash is
        // added last.
        return Integer.hashCode(this.infoHeaderIcon) + Utils.combineIntHash(this.closeButton, Utils.combineIntHash(this.featureIcon, Integer.hashCode(this.homeFeatureIcon) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TileDrawables(homeFeatureIcon=");
        builder.append(this.homeFeatureIcon);
        builder.append(", featureIcon=");
        builder.append(this.featureIcon);
        builder.append(", closeButton=");
        builder.append(this.closeButton);
        builder.append(", infoHeaderIcon=");
        return LogBuilder.appendAndClose(builder, this.infoHeaderIcon, ')');
    }
}
