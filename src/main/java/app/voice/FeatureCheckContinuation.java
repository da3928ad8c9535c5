/*
 * Resumes a suspended initVoiceId call: it stores the value delivered on resume, sets the sign bit
 * of label while keeping its lower bits, and passes itself back into initVoiceId.
 */
package app.voice;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FeatureCheckContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final VoiceControlManager outer;

    public FeatureCheckContinuation(VoiceControlManager companion, ContinuationImpl continuation) {
        super(continuation);
        this.outer = companion;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.initVoiceId(this);
    }
}
