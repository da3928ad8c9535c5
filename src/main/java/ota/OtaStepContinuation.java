/*
 * Holds the suspended state of FirmwareUpdater.prepareForUpdate2 and has an extra ObjectRef slot,
 * L$1. On resume it saves the result in L$0, sets the sign bit of label and calls
 * prepareForUpdate2 again with itself.
 */
package ota;

import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OtaStepContinuation extends ContinuationImpl {

    public ObjectRef L$1;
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
