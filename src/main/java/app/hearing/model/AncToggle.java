/*
 * Marker key for superhearing.ancToggle, reached through INSTANCE. equals and hashCode look only
 * at the class, never at key, so every AncToggle equals every other and they all hash alike.
 */
package app.hearing.model;

public final class AncToggle extends SuperhearingKey {
    public static final AncToggle INSTANCE = new AncToggle("superhearing.ancToggle");

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof AncToggle)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -1275354008;
    }

    @Override
    public final String toString() {
        return "ANCToggle";
    }

    public AncToggle(String key) {
        super(key);
    }
}
