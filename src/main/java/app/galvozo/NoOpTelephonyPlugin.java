/*
 * Telephony plugin whose observeCallState always throws NotImplementedError, so any caller asking
 * for call state gets an error, never a Flow.
 */
package app.galvozo;

import kotlin.NotImplementedError;
import kotlinx.coroutines.flow.Flow;

import com.rentenia.sdk.android.api.external.plugin.CorePluginTelephony;

public final class NoOpTelephonyPlugin implements CorePluginTelephony {
    @Override
    public final Flow observeCallState() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }
}
