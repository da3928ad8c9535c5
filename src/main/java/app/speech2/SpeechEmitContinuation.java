/*
 * Saved state for resuming SpeechToTextFlowMapper.emit: invokeSuspend keeps the resumed value in
 * result, sets the sign bit of label and re-enters emit with a null value and this object.
 */
package app.speech2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SpeechEmitContinuation extends ContinuationImpl {

    public final SpeechToTextFlowMapper owner;

    public Object result;
    public int label;

    public SpeechEmitContinuation(
            SpeechToTextFlowMapper owner,
            Continuation cont
    ) {

        super(cont);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        this.result = result;

        this.label |= Integer.MIN_VALUE;

        return this.owner.emit(null, this);
    }
}
