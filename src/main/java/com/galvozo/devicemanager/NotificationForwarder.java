/*
 * Publishes device notifications to a MutableLiveData. Each instance pairs one LiveData with a
 * kind, and onReceiveNotification casts the notified object to that kind's type before calling
 * setValue.
 */
package com.galvozo.devicemanager;

import androidx.lifecycle.MutableLiveData;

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
     * Set from the constructor's tag argument. Kinds 0 to 6 each name a type, and every other
     * value is treated as Byte. The numbering is separate from InfoForwarder's: there 1 means
     * DeviceId, here it means Boolean.
     */
    public final int kind;

    public final MutableLiveData liveData;

    public NotificationForwarder(MutableLiveData liveData, int tag) {
        this.kind = tag;
        this.liveData = liveData;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onReceiveNotification(Object notifiedObject) {
        MutableLiveData data;
        switch (this.kind) {
            case 0:
                data = this.liveData;
                //noinspection unchecked
                data.setValue((DevicePower) notifiedObject);
                return;
            case 1:
                data = this.liveData;
                //noinspection unchecked
                data.setValue((Boolean) notifiedObject);
                return;
            case 2:
                data = this.liveData;
                //noinspection unchecked
                data.setValue((Integer) notifiedObject);
                return;
            case 3:
                data = this.liveData;
                //noinspection unchecked
                data.setValue((SpatialAudioMode) notifiedObject);
                return;
            case 4:
                data = this.liveData;
                //noinspection unchecked
                data.setValue((Multipoint) notifiedObject);
                return;
            case 5:
                data = this.liveData;
                //noinspection unchecked
                data.setValue((RemoteEqSetting) notifiedObject);
                return;
            case 6:
                data = this.liveData;
                //noinspection unchecked
                data.setValue((DeviceKeyEvent) notifiedObject);
                return;
            default:
                data = this.liveData;
                //noinspection unchecked
                data.setValue((Byte) notifiedObject);
        }
    }
}
