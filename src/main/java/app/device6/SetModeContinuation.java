/*
 * Suspended state of HearingModePlugin.setMode, resumed by calling that method again.
 */
package app.device6;

import com.rentenia.sdk.android.api.model.audio.HearingMode;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetModeContinuation extends ContinuationImpl {
    public HearingMode mode;
    public Object result;
    public int label;
    public final HearingModePlugin plugin;

    public SetModeContinuation(HearingModePlugin hearingModePlugin, Continuation continuation) {
        super(continuation);
        this.plugin = hearingModePlugin;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value, flags label with its sign bit as a resumption, and re-enters
        // setMode with this object as continuation.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.plugin.setMode(null, this);
    }
}
