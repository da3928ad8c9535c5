/*
 * Handles a device info reply in one of two ways chosen by kind. It either forwards a Map to
 * DefaultDeviceCommManager.handleMap or applies a reported maximum packet size to the flows' comm
 * manager.
 */
package com.galvozo.devicemanager;

import com.rentenia.sdk.android.logger.SdkLog;

import connection.GalvozoDeviceFlows;

import java.util.Map;

/**
 * 获取的设备响应结果回调
 */
public final class ResponseCallback implements DeviceCommManager.DeviceInfoCallback {

    /**
     * Kind 0 expects a Map and a DefaultDeviceCommManager target. Any other kind expects an
     * Integer packet size and a GalvozoDeviceFlows target.
     */
    public final int kind;

    /**
     * Cast to the type that matches kind only when a reply arrives, so a wrong pairing fails at
     * that point with ClassCastException.
     */
    public final Object target;

    public ResponseCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceiveInfo(Object o) {
        switch (this.kind) {
            case 0:
                ((DefaultDeviceCommManager)this.target).handleMap((Map)o);
                return;
            default:
                Integer size = (Integer)o;
                SdkLog.INSTANCE.d("Received max packet size response: " + size + " bytes");
                // A null size only logs a warning and skips both the unregister call and
                // setMaxPacketSize.
                if (size != null) {
                    GalvozoDeviceFlows flows = (GalvozoDeviceFlows)this.target;
                    flows.getDeviceCommManager().unregisterDeviceInfoCallback((byte) -1);
                    SdkLog.INSTANCE.d("Setting maximum communication packet size to " + size + " bytes");
                    flows.getDeviceCommManager().setMaxPacketSize(size);
                } else {
                    SdkLog.INSTANCE.w("Received null MTU size response");
                }
        }
    }
}
