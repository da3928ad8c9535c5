/*
 * Singleton key for superhearing.ancOn. equals checks only the class and hashCode is constant, so
 * any two AncOn objects are equal even with different keys.
 */
package app.hearing.model;

public final class AncOn extends SuperhearingKey {
    public static final AncOn INSTANCE = new AncOn("superhearing.ancOn");

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof AncOn)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 19177715;
    }

    @Override
    public final String toString() {
        return "ANCOn";
    }

    public AncOn(String key) {
        super(key);
    }
}
