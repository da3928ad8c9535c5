/*
 * Handles the device's reply to a max-packet-size query. When a non-null Integer arrives, it
 * removes the device-info callback under byte key -1, applies the size to the DeviceCommManager
 * and resumes the waiting continuation with that size.
 */
package connection;

import com.galvozo.devicemanager.DeviceCommManager;
import com.rentenia.sdk.android.logger.SdkLog;
import com.rentenia.sdk.android.utils.SafeContinuation;

public final class MaxPacketSizeCallback implements DeviceCommManager.DeviceInfoCallback {
    public final GalvozoDeviceFlows manager;
    public final SafeContinuation continuation;

    public MaxPacketSizeCallback(SafeContinuation safeContinuation, GalvozoDeviceFlows galvozoDeviceFlows) {
        this.manager = galvozoDeviceFlows;
        this.continuation = safeContinuation;
    }

    @Override
    public final void onReceiveInfo(Object value) {
        // A value that is not an Integer throws ClassCastException here.
        Integer maxSize = (Integer) value;
        SdkLog.INSTANCE.d("Max Packet Size: %s", maxSize);
        // A null value is only logged, and the continuation stays suspended.
        if (maxSize != null) {
            GalvozoDeviceFlows galvozoDeviceFlows = this.manager;
            galvozoDeviceFlows.getDeviceCommManager().unregisterDeviceInfoCallback((byte) -1);
            galvozoDeviceFlows.getDeviceCommManager().setMaxPacketSize(maxSize);
            this.continuation.continueWithSuccess(maxSize);
        }
    }
}
