/*
 * Marker key for superhearing.ancTransparencyToggle, usually reached through INSTANCE. equals
 * checks only the class and hashCode returns a constant, so all instances compare equal whatever
 * key they carry, and toString prints a fixed label.
 */
package app.hearing.model;

public final class AncTransparencyToggle extends SuperhearingKey {
    public static final AncTransparencyToggle INSTANCE = new AncTransparencyToggle("superhearing.ancTransparencyToggle");

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof AncTransparencyToggle)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 70712288;
    }

    @Override
    public final String toString() {
        return "ANCTransparencyToggle";
    }

    public AncTransparencyToggle(String key) {
        super(key);
    }
}
