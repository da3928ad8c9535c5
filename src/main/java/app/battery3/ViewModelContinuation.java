/*
 * Resume state for SuperhearingViewModel.observeDeviceFlow. It keeps the result and label between
 * suspensions and re-enters that method with itself when resumed.
 */
package app.battery3;

public final class ViewModelContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;

    public final SuperhearingViewModel viewModel;
    public int label;

    public ViewModelContinuation(SuperhearingViewModel viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.observeDeviceFlow(this);
    }
}
