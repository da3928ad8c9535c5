/*
 * Resume state for GetDeviceIdsUseCase.tryToGetDeviceIdList. When resumed it keeps the result,
 * sets the sign bit of label and calls tryToGetDeviceIdList again with this continuation.
 */
package app.device;

public final class FlowStepEContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;

    public final GetDeviceIdsUseCase owner;

    public FlowStepEContinuation(GetDeviceIdsUseCase owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The continuation is reused on re-entry, so label and result survive the suspension.
        return this.owner.tryToGetDeviceIdList(this);
    }
}
