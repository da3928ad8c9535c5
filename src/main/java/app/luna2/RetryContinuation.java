/*
 * Resumption frame for RenteniaSdkRepository.playMedia: it saves the resumed result, sets the top
 * bit of flags and re-enters playMedia with itself.
 */
package app.luna2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public final RenteniaSdkRepository owner;
    /**
     * index and count are carried across suspension; this class never writes them.
     */
    public int index;
    public int count;
    public Object result;
    public int flags;

    public RetryContinuation(RenteniaSdkRepository sdkRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = sdkRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.playMedia(this);
    }
}
