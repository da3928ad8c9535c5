package com.galvozo.devicemanager;

import androidx.lifecycle.T_2;
import androidx.lifecycle.Y_2;

import com.galvozo.devicemanager.data.DeviceKeyEvent;
import com.galvozo.devicemanager.data.DevicePower;
import com.galvozo.devicemanager.data.Multipoint;
import com.galvozo.devicemanager.data.RemoteEqSetting;
import com.galvozo.devicemanager.data.SpatialAudioMode;

/**
 * 将收到的通知转发到可观察的数据持有者
 */
public final class NotificationForwarder implements DeviceCommManager.NotificationCallback {

    /**
     * kind fixes the notification type to cast to. A mismatch throws ClassCastException.
     */
    public final int kind;

    public final Y_2 liveData;

    public NotificationForwarder(Y_2 liveData, int tag) {
        this.kind = tag;
        this.liveData = liveData;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onReceiveNotification(Object notifiedObject) {
        T_2 data;
        switch (this.kind) {
            case 0:
                data = this.liveData;
                //noinspection unchecked
                data.k((DevicePower) notifiedObject);
                return;
            case 1:
                data = this.liveData;
                //noinspection unchecked
                data.k((Boolean) notifiedObject);
                return;
            case 2:
                data = this.liveData;
                //noinspection unchecked
                data.k((Integer) notifiedObject);
                return;
            case 3:
                data = this.liveData;
                //noinspection unchecked
                data.k((SpatialAudioMode) notifiedObject);
                return;
            case 4:
                data = this.liveData;
                //noinspection unchecked
                data.k((Multipoint) notifiedObject);
                return;
            case 5:
                data = this.liveData;
                //noinspection unchecked
                data.k((RemoteEqSetting) notifiedObject);
                return;
            case 6:
                data = this.liveData;
                //noinspection unchecked
                data.k((DeviceKeyEvent) notifiedObject);
                return;
            // Kind 7 and any unknown kind are treated as Byte.
            default:
                data = this.liveData;
                //noinspection unchecked
                data.k((Byte) notifiedObject);
        }
    }
}
