/*
 * Keeps the suspended state of HearingModePlugin.setGain so that call can be resumed.
 */
package app.device6;

import com.rentenia.sdk.android.api.model.audio.HearingMode;
import com.rentenia.sdk.android.api.model.common.Gain;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetGainContinuation extends ContinuationImpl {
    public Gain gain;
    public HearingMode mode;
    public Object result;
    public int label;
    public final HearingModePlugin plugin;

    public SetGainContinuation(HearingModePlugin hearingModePlugin, Continuation continuation) {
        super(continuation);
        this.plugin = hearingModePlugin;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Records the resumed value, sets the sign bit of label to mark a resumption rather than a
        // fresh call, and re-enters setGain with this object as its continuation.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.plugin.setGain(null, null, this);
    }
}
