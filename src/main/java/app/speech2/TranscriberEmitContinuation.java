/*
 * Saved state for SpeechToTextFlowMapper.emit, built the same way as SpeechEmitContinuation: the
 * resumed value goes into result, the sign bit of label is set, and emit is called again with null
 * and this object.
 */
package app.speech2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TranscriberEmitContinuation
        extends ContinuationImpl {

    public final SpeechToTextFlowMapper owner;

    public Object result;

    public int label;

    public TranscriberEmitContinuation(
            SpeechToTextFlowMapper owner,
            Continuation continuation
    ) {

        super(continuation);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        this.result = result;

        this.label |= Integer.MIN_VALUE;

        return this.owner.emit(null, this);
    }
}
