/*
 * Immutable value pairing a float level with an enabled flag. Level is compared with
 * Float.compare, so two NaN levels are equal while 0.0f and -0.0f are not.
 */
package app.crusher3;

public final class CrusherState {
    public final boolean isEnabled;
    public final float level;

    public CrusherState(float level, boolean isEnabled) {
        this.isEnabled = isEnabled;
        this.level = level;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CrusherState)) return false;
        CrusherState state = (CrusherState) other;
        if (this.isEnabled != state.isEnabled) return false;
        return Float.compare(this.level, state.level) == 0;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag adds 31 times one
        // of those to the level's hash.
        return Float.hashCode(this.level) + ((Boolean.hashCode(this.isEnabled) * 31));
    }

    public final String toString() {
        return "CrusherSate(isEnabled=" + this.isEnabled + ", level=" + this.level + ")";
    }
}
