/*
 * Suspension frame for VoiceControlManager.stopStream; resuming stores the value in result, sets
 * the sign bit of label and re-enters stopStream with this frame.
 */
package ixmelin;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ModelContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final VoiceControlManager owner;

    public ModelContinuation(VoiceControlManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.stopStream(this);
    }
}
