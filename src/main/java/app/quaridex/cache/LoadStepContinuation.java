/*
 * Holds the resumption state for RenteniaAppKitRepository.activateEq, with slots for a token
 * string, an EqualizerCallback and an int label kept apart from labelBits; invokeSuspend saves the
 * result, flags resumption and re-enters activateEq with null and itself.
 */
package app.quaridex.cache;

import app.equalizer.EqualizerCallback;

public final class LoadStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String token;
    public EqualizerCallback session;
    public int label;
    public Object result;
    public int labelBits;
    public final RenteniaAppKitRepository owner;

    public LoadStepContinuation(RenteniaAppKitRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption of the suspended method
        this.labelBits |= Integer.MIN_VALUE;
        return owner.activateEq(null, this);
    }
}
