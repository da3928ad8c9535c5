/*
 * Keeps the data VoiceStateFilter.emit needs to continue after it suspends, and re-enters emit
 * when resumed.
 */
package app.luna.audio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* Continuation used by VoiceStateFilter.emit to resume after suspension. */

public final class FilterFlowContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final VoiceStateFilter owner;

    public FilterFlowContinuation(VoiceStateFilter owner, Continuation<Object> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the label by setting its top bit; emit receives null as its value and the resumed
        // result sits in the result field.
        label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }

}
