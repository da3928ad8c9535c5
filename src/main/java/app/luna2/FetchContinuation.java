/*
 * Resumption frame for RenteniaSdkRepository.fetchAccount, which it re-enters with itself after
 * storing the resumed result and setting the top bit of flags.
 */
package app.luna2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public final RenteniaSdkRepository owner;
    public Object result;
    public int flags;

    public FetchContinuation(RenteniaSdkRepository sdkRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = sdkRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The lower bits of flags are left unchanged.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.fetchAccount(this);
    }
}
