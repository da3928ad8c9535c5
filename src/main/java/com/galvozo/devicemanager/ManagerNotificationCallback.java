/*
 * Routes device notifications into DefaultDeviceCommManager. Kind 0 passes a List to handleList,
 * kind 1 passes a List to handleSecondList, and any other kind passes a Map to handleMap.
 */
package com.galvozo.devicemanager;

import java.util.List;
import java.util.Map;

/**
 * 将设备通知转发给 DefaultDeviceCommManager。
 */
public final class ManagerNotificationCallback implements DeviceCommManager.NotificationCallback {

    public final int kind;

    public final DefaultDeviceCommManager manager;

    public ManagerNotificationCallback(DefaultDeviceCommManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void onReceiveNotification(Object obj) {
        switch (this.kind) {
            case 0:
                manager.handleList((List) obj);
                return;
            case 1:
                manager.handleSecondList((List) obj);
                return;
            default:
                manager.handleMap((Map) obj);
        }
    }
}
