package app.device;

public final class FlowStepBContinuation extends gv.c_2 {
    public Object result;
    public int label;

    public final GetDeviceIdsUseCase owner;

    public FlowStepBContinuation(GetDeviceIdsUseCase owner, gv.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label gets its sign bit, so label 2 reads as -2147483646 when getDeviceIds is called
        // with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getDeviceIds(this);
    }
}
