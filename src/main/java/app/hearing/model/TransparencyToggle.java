/*
 * Marker key for superhearing.transparencyToggle, exposed as INSTANCE. equals ignores key and
 * checks only the class, and hashCode returns one constant, so the two stay consistent when it is
 * used as a map key or set element.
 */
package app.hearing.model;

public final class TransparencyToggle extends SuperhearingKey {
    public static final TransparencyToggle INSTANCE = new TransparencyToggle("superhearing.transparencyToggle");

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof TransparencyToggle)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 268501742;
    }

    @Override
    public final String toString() {
        return "TransparencyToggle";
    }

    public TransparencyToggle(String key) {
        super(key);
    }
}
