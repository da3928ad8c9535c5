package app.galvozo;

import app.base.MissingImplementationError;
import app.flow2.ConnectionFlow;

import com.rentenia.sdk.android.api.external.plugin.CorePluginTelephony;

/**
 * Observing call state through this plugin always throws MissingImplementationError.
 */
public final class NoOpTelephonyPlugin implements CorePluginTelephony {
    @Override
    public final ConnectionFlow observeCallState() {
        throw new MissingImplementationError("An operation is not implemented: Not yet implemented");
    }
}
