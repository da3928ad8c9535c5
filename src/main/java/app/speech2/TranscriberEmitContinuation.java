package app.speech2;

import ev.c_2;

public final class TranscriberEmitContinuation
        extends gv.c_2 {

    public final SpeechToTextFlowMapper owner;

    public Object result;

    public int label;

    public TranscriberEmitContinuation(
            SpeechToTextFlowMapper owner,
            c_2 continuation
    ) {

        super(continuation);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        this.result = result;

        this.label |= Integer.MIN_VALUE;

        // Re-enters emit with a null value and this continuation after setting the sign bit.
        return this.owner.emit(null, this);
    }
}
