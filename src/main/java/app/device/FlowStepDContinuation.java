package app.device;

public final class FlowStepDContinuation extends gv.c_2 {
    public Object result;
    public int label;

    public final GetDeviceIdsUseCase owner;

    public FlowStepDContinuation(GetDeviceIdsUseCase owner, gv.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With the sign bit set, label 1 reads as -2147483647 when tryToGetDeviceId runs again
        // with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.tryToGetDeviceId(this);
    }
}
