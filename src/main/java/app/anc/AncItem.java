package app.anc;

import app.hearing.model.SuperhearingKey;

/**
 * Base for hearing-mode items; command may be null, as AncOn and TransparencyOn pass it.
 */
public abstract class AncItem {
    public final CommandWrapper command;
    public final int descResId;
    public final SuperhearingKey icon;
    public final int nameResId;

    public AncItem(SuperhearingKey superhearingKey, CommandWrapper commandWrapper, int i, int i2) {
        this.icon = superhearingKey;
        this.command = commandWrapper;
        this.nameResId = i;
        this.descResId = i2;
    }

    /** The item's icon: the drawable passed as its fourth constructor argument. */
    public final int getIconRes() {
        return descResId;
    }

    /** The item's label: the string passed as its third constructor argument. */
    public final int getLabelRes() {
        return nameResId;
    }
}
