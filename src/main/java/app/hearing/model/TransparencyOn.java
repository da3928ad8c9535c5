/*
 * Marker key for superhearing.transparencyOn. equals tests only the class and hashCode is
 * constant, so a TransparencyOn built with another key still equals INSTANCE and lands in the same
 * hash bucket.
 */
package app.hearing.model;

public final class TransparencyOn extends SuperhearingKey {
    public static final TransparencyOn INSTANCE = new TransparencyOn("superhearing.transparencyOn");

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof TransparencyOn)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 1291465337;
    }

    @Override
    public final String toString() {
        return "TransparencyOn";
    }

    public TransparencyOn(String key) {
        super(key);
    }
}
