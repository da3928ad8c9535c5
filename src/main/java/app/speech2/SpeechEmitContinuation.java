package app.speech2;

import ev.c_2;

public final class SpeechEmitContinuation extends gv.c_2 {

    public final SpeechToTextFlowMapper owner;

    public Object result;
    public int label;

    public SpeechEmitContinuation(
            SpeechToTextFlowMapper owner,
            c_2 cont
    ) {

        super(cont);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        this.result = result;

        this.label |= Integer.MIN_VALUE;

        // Re-enters emit with null as the value; the sign bit is already set on label.
        return this.owner.emit(null, this);
    }
}
