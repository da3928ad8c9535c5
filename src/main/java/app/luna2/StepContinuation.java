/*
 * Resumption frame for RenteniaSdkRepository.pauseMedia: it stores the resumed result, sets the
 * sign bit of flags and calls pauseMedia again with itself.
 */
package app.luna2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
    public final RenteniaSdkRepository owner;
    /**
     * index and count persist across suspension; nothing here assigns them.
     */
    public int index;
    public int count;
    public Object result;
    public int flags;

    public StepContinuation(RenteniaSdkRepository sdkRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = sdkRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.pauseMedia(this);
    }
}
