package app.anc;

import app.R;

import app.hearing.model.SuperhearingKey;
import app.resources.HearingModeResources;

/**
 * Singleton hearing-mode item for transparency on, binding the hearing model's TransparencyOn key
 * to a label string and an icon resource.
 */
public final class TransparencyOn extends AncItem {
    /**
     * A null command means this item has nothing to send, unlike the toggle variants.
     */
    public static final TransparencyOn INSTANCE = new TransparencyOn(app.hearing.model.TransparencyOn.INSTANCE, null, R.string.hearing_transparency_on, HearingModeResources.INSTANCE.transparencyOn);

    /** The same item under the name the Kotlin callers read. */
    public static final TransparencyOn instance = INSTANCE;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any TransparencyOn equals any other: the inherited fields play no part.
        if (!(obj instanceof TransparencyOn)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash is enough, since equality depends only on the type.
        return -1258042582;
    }

    @Override
    public final String toString() {
        return "TransparencyOn";
    }

    public TransparencyOn(SuperhearingKey superhearingKey, CommandWrapper commandWrapper, int i, int i2) {
        super(superhearingKey, commandWrapper, i, i2);
    }
}
