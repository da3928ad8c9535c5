/*
 * Holds the suspended state of FirmwareUpdater.fetchDeviceChecksum. On resume it saves the result
 * in L$0, sets the sign bit of label and re-enters fetchDeviceChecksum with itself.
 */
package ota;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OtaPollContinuation extends ContinuationImpl {

    public Object L$0;
    public int label;
    public final FirmwareUpdater this$0;

    public OtaPollContinuation(FirmwareUpdater updater, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = updater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchDeviceChecksum(this);
    }
}
