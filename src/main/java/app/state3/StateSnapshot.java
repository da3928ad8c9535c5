/*
 * Immutable record bundling a timestamp, a config state, a callback and feature flags, all fixed
 * at construction without any checks.
 */
package app.state3;

import app.callback.Callback;

public final class StateSnapshot {
    public final long timestamp;
    public final ConfigState state;
    public final Callback callback;
    public final FeatureFlags flags;

    public StateSnapshot(long timestamp, ConfigState state, Callback callback, FeatureFlags flags) {
        this.timestamp = timestamp;
        this.state = state;
        this.callback = callback;
        this.flags = flags;
    }
}
