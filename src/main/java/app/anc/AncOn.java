/*
 * Singleton hearing-mode item for ANC on, binding the hearing model's AncOn key to a label string
 * and an icon resource.
 */
package app.anc;

import app.R;

import app.hearing.model.SuperhearingKey;
import app.resources.HearingModeResources;

public final class AncOn extends AncItem {
    /**
     * Passes null as the command, unlike the toggle items, so anything reading command must handle
     * null for this item.
     */
    public static final AncOn INSTANCE = new AncOn(app.hearing.model.AncOn.INSTANCE, null, R.string.hearing_anc_on, HearingModeResources.INSTANCE.ancOn);

    /** The same item under the name the Kotlin callers read. */
    public static final AncOn instance = INSTANCE;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality ignores the inherited fields: any two AncOn objects compare equal.
        if (!(obj instanceof AncOn)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode consistent with that type-only equality.
        return -940028638;
    }

    @Override
    public final String toString() {
        return "ANCOn";
    }

    public AncOn(SuperhearingKey superhearingKey, CommandWrapper commandWrapper, int i, int i2) {
        super(superhearingKey, commandWrapper, i, i2);
    }
}
