/*
 * A BatteryLevel that holds one level value; equality, hashing and the text form all come from
 * that int, so SingleLevel(40) equals any other SingleLevel(40) and prints as Single(level=40).
 */
package app.levels;

/**
 * Holds a single level.
 */
public final class SingleLevel implements BatteryLevel {

    public final int level;

    public SingleLevel(int level) {
        this.level = level;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SingleLevel)) return false;
        SingleLevel single = (SingleLevel) other;
        if (level != single.level) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so the hash equals level.
        return Integer.hashCode(level);
    }

    @Override
    public final String toString() {
        return new StringBuilder("Single(level=").append(level).append(")").toString();
    }
}
