/*
 * Keeps a DeviceInfoLoader and an int between steps of getGain on the owning plugin. When the
 * awaited step completes, it records the outcome and re-enters getGain with itself.
 */
package app.galvozo;

import app.coroutines.mh.DeviceInfoLoader;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Holds the saved state while GalvozoHearingModePlugin.getGain is suspended.
 */
public final class GainContinuation extends ContinuationImpl {
    public DeviceInfoLoader L$1;
    public int L$2;
    public Object result;
    public int label;
    public final GalvozoHearingModePlugin this$0;

    public GainContinuation(GalvozoHearingModePlugin galvozoHearingModePlugin, Continuation continuation) {
        super(continuation);
        this.this$0 = galvozoHearingModePlugin;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label marks the call as a resumption, so getGain works from the saved
        // fields instead of the null argument.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getGain(null, this);
    }
}
