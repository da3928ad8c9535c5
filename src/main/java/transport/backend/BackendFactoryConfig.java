/*
 * Holds in final fields an Android Context and two Clock instances, which BackendLookup passes
 * into each BackendCreationInfo when it creates a backend.
 */
package transport.backend;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

public final class BackendFactoryConfig {
    public final Context context;
    public final Clock primaryTimeSource;
    public final Clock secondaryTimeSource;

    public BackendFactoryConfig(Context context, Clock primaryTimeSource, Clock secondaryTimeSource) {
        this.context = context;
        this.primaryTimeSource = primaryTimeSource;
        this.secondaryTimeSource = secondaryTimeSource;
    }
}
