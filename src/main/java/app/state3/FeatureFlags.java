/*
 * Immutable pair of enabled and active flags, set only by the constructor.
 */
package app.state3;

public final class FeatureFlags {
    public final boolean enabled;
    public final boolean active;

    public FeatureFlags(boolean enabled, boolean active) {
        this.enabled = enabled;
        this.active = active;
    }
}
