/*
 * Resume state for GetDeviceIdsUseCase.fetchDeviceId. When resumed it stores the result, sets the
 * top bit of label and calls fetchDeviceId again with itself.
 */
package app.device;

public final class FlowStepAContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;

    public final GetDeviceIdsUseCase owner;

    public FlowStepAContinuation(GetDeviceIdsUseCase owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Passing this continuation hands fetchDeviceId the saved label and result.
        return this.owner.fetchDeviceId(this);
    }
}
