/*
 * Singleton hearing-mode item for the transparency toggle, binding the hearing model's
 * TransparencyToggle key to a control command, a label string and an icon resource.
 */
package app.anc;

import app.R;

import app.hearing.model.SuperhearingKey;
import app.resources.HearingModeResources;

import control.ControlAction;

public final class TransparencyToggle extends AncItem {
    /**
     * Wraps ControlAction.TRANSPARENCY_TOGGLE as the command; the label and icon come third and
     * fourth, as the base constructor expects.
     */
    public static final TransparencyToggle INSTANCE = new TransparencyToggle(app.hearing.model.TransparencyToggle.INSTANCE, new CommandWrapper(ControlAction.TRANSPARENCY_TOGGLE), R.string.hearing_transparency_toggle, HearingModeResources.INSTANCE.transparencyToggle);

    /** The same item under the name the Kotlin callers read. */
    public static final TransparencyToggle instance = INSTANCE;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality is decided by runtime type alone: the command, label and icon are not compared.
        if (!(obj instanceof TransparencyToggle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps hashCode aligned with that equality.
        return -1287857377;
    }

    @Override
    public final String toString() {
        return "TransparencyToggle";
    }

    public TransparencyToggle(SuperhearingKey superhearingKey, CommandWrapper commandWrapper, int i, int i2) {
        super(superhearingKey, commandWrapper, i, i2);
    }
}
