/*
 * Resume state for GetDeviceIdsUseCase.getDeviceIds. On resumption it records the result, sets the
 * sign bit of label and re-enters getDeviceIds with this continuation.
 */
package app.device;

public final class FlowStepBContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;

    public final GetDeviceIdsUseCase owner;

    public FlowStepBContinuation(GetDeviceIdsUseCase owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The same instance is passed back, so the saved label and result travel with the call.
        return this.owner.getDeviceIds(this);
    }
}
