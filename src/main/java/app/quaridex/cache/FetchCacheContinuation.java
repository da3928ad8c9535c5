/*
 * Holds the resumption state for RenteniaAppKitRepository.activateHearingMode, with an AncMode
 * slot named cache; invokeSuspend saves the delivered result, flags resumption and re-enters
 * activateHearingMode with null and this continuation.
 */
package app.quaridex.cache;

import app.anc.AncMode;

public final class FetchCacheContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AncMode cache;
    public Object result;
    public int labelBits;
    public final RenteniaAppKitRepository owner;

    public FetchCacheContinuation(RenteniaAppKitRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption of the suspended method
        this.labelBits |= Integer.MIN_VALUE;
        return owner.activateHearingMode(null, this);
    }
}
