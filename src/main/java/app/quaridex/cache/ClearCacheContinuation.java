/*
 * Holds the resumption state for RenteniaAppKitRepository.fetchEqPresets; invokeSuspend saves the
 * delivered result, flags resumption and calls fetchEqPresets again with this object so it
 * continues from where it suspended.
 */
package app.quaridex.cache;

public final class ClearCacheContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int labelBits;
    public final RenteniaAppKitRepository owner;

    public ClearCacheContinuation(RenteniaAppKitRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption of the suspended method
        this.labelBits |= Integer.MIN_VALUE;
        return owner.fetchEqPresets(this);
    }
}
