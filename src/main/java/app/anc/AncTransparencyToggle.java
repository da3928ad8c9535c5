/*
 * Singleton hearing-mode item for switching between ANC and transparency, binding the hearing
 * model's AncTransparencyToggle key to a control command, a label string and an icon resource.
 */
package app.anc;

import app.R;

import app.hearing.model.SuperhearingKey;
import app.resources.HearingModeResources;

import control.ControlAction;

public final class AncTransparencyToggle extends AncItem {
    /**
     * Wraps ControlAction.ANC_TRANSPARENCY_TOGGLE as the command, and passes the label before the
     * icon to match the base constructor's order.
     */
    public static final AncTransparencyToggle INSTANCE = new AncTransparencyToggle(app.hearing.model.AncTransparencyToggle.INSTANCE, new CommandWrapper(ControlAction.ANC_TRANSPARENCY_TOGGLE), R.string.hearing_anc_transparency_toggle, HearingModeResources.INSTANCE.ancTransparencyToggle);

    /** The same item under the name the Kotlin callers read. */
    public static final AncTransparencyToggle instance = INSTANCE;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the runtime type decides equality: the inherited fields are never compared.
        if (!(obj instanceof AncTransparencyToggle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash stays consistent with that type-only equality.
        return -1251841521;
    }

    @Override
    public final String toString() {
        return "ANCTransparencyToggle";
    }

    public AncTransparencyToggle(SuperhearingKey superhearingKey, CommandWrapper commandWrapper, int i, int i2) {
        super(superhearingKey, commandWrapper, i, i2);
    }
}
