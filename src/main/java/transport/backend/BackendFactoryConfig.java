package transport.backend;

import android.content.Context;

import timing.TimeSource;

public final class BackendFactoryConfig {
    public final Context context;
    public final TimeSource primaryTimeSource;
    public final TimeSource secondaryTimeSource;

    /**
     * There are no null checks, and BackendLookup passes all three values unchanged into every
     * backend it creates.
     */
    public BackendFactoryConfig(Context context, TimeSource primaryTimeSource, TimeSource secondaryTimeSource) {
        this.context = context;
        this.primaryTimeSource = primaryTimeSource;
        this.secondaryTimeSource = secondaryTimeSource;
    }
}
