package ota;

import base.Holder;

import suspending.ContinuationImpl;

public final class OtaStepContinuation extends ContinuationImpl {

    public Holder L$1;
    public Object L$0;
    public int label;
    public final FirmwareUpdater this$0;

    public OtaStepContinuation(FirmwareUpdater updater, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = updater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.prepareForUpdate2(this);
    }
}
