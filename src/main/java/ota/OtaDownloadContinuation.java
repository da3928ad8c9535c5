/*
 * Holds the suspended state of FirmwareUpdater.waitForDeviceReady. On resume it stores the result
 * in L$0, sets the sign bit of label and calls waitForDeviceReady again, with a null first
 * argument and itself as the continuation.
 */
package ota;

import com.rentenia.plugins.galvozo.ota.OtaError;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OtaDownloadContinuation extends ContinuationImpl {

    public Object L$0;
    public int label;
    public final FirmwareUpdater this$0;

    public OtaDownloadContinuation(FirmwareUpdater updater, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = updater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.waitForDeviceReady(null, this);
    }
}
