/*
 * Singleton hearing-mode item for the ANC toggle, binding the hearing model's AncToggle key to a
 * control command, a label string and an icon resource.
 */
package app.anc;

import app.R;

import app.hearing.model.SuperhearingKey;
import app.resources.HearingModeResources;

import control.ControlAction;

public final class AncToggle extends AncItem {
    /**
     * Arguments follow the base constructor order of key, command, label, icon, with
     * ControlAction.ANC_TOGGLE wrapped as the command sent when the item is chosen.
     */
    public static final AncToggle INSTANCE = new AncToggle(app.hearing.model.AncToggle.INSTANCE, new CommandWrapper(ControlAction.ANC_TOGGLE), R.string.hearing_anc_toggle, HearingModeResources.INSTANCE.ancToggle);

    /** The same item under the name the Kotlin callers read. */
    public static final AncToggle instance = INSTANCE;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the runtime type decides equality, so every AncToggle equals every other.
        if (!(obj instanceof AncToggle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash agrees with the type-only equals above.
        return 1404018967;
    }

    @Override
    public final String toString() {
        return "ANCToggle";
    }

    public AncToggle(SuperhearingKey superhearingKey, CommandWrapper commandWrapper, int i, int i2) {
        super(superhearingKey, commandWrapper, i, i2);
    }
}
