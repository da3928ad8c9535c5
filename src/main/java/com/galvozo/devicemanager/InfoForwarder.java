/*
 * Adapts a DeviceInfoCallback to a LiveData. Each instance is bound to one MutableLiveData and a
 * tag chosen at construction, and onReceiveInfo casts the incoming object to the type that tag
 * names and publishes it with setValue. Observers of the LiveData then see each value reported
 * through this callback.
 */
package com.galvozo.devicemanager;

import androidx.lifecycle.MutableLiveData;

import com.galvozo.devicemanager.data.BassEngineRange;
import com.galvozo.devicemanager.data.DeviceCapacities;
import com.galvozo.devicemanager.data.DeviceId;
import com.galvozo.devicemanager.data.DevicePower;
import com.galvozo.devicemanager.data.Multipoint;
import com.galvozo.devicemanager.data.RemoteEqSetting;
import com.galvozo.devicemanager.data.SpatialAudioMode;

import java.util.List;

/**
 * 将获取到的设备信息转发到可观察的数据持有者
 */
public final class InfoForwarder implements DeviceCommManager.DeviceInfoCallback {

    /**
     * Fixed per instance. Values 0 to 11 each select a type below, and every other value means
     * BassEngineRange. This numbering differs from NotificationForwarder's.
     */
    public final int tag;
    public final MutableLiveData liveData;

    public InfoForwarder(MutableLiveData liveData, int tag) {
        this.tag = tag;
        this.liveData = liveData;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onReceiveInfo(Object notifiedObject) {
        MutableLiveData data;
        switch (this.tag) {
            case 0:
                data = this.liveData;
                //noinspection unchecked
                data.setValue((DevicePower) notifiedObject);
                break;
            case 1:
                data = this.liveData;
                //noinspection unchecked
                data.setValue((DeviceId) notifiedObject);
                break;
            case 2:
                data = this.liveData;
                //noinspection unchecked
                data.setValue((DeviceCapacities) notifiedObject);
                break;
            case 3:
                data = this.liveData;
                //noinspection unchecked
                data.setValue((RemoteEqSetting) notifiedObject);
                break;
            case 4:
                data = this.liveData;
                //noinspection unchecked
                data.setValue((Boolean) notifiedObject);
                break;
            case 5:
                data = this.liveData;
                //noinspection unchecked
                data.setValue((Byte) notifiedObject);
                break;
            case 6:
                data = this.liveData;
                //noinspection unchecked
                data.setValue((byte[]) notifiedObject);
                break;
            case 7:
                data = this.liveData;
                //noinspection unchecked
                data.setValue((Integer) notifiedObject);
                break;
            case 8:
                data = this.liveData;
                //noinspection unchecked
                data.setValue((List) notifiedObject);
                break;
            case 9:
                data = this.liveData;
                //noinspection unchecked
                data.setValue((SpatialAudioMode) notifiedObject);
                break;
            case 10:
                data = this.liveData;
                //noinspection unchecked
                data.setValue((Multipoint) notifiedObject);
                break;
            case 11:
                data = this.liveData;
                //noinspection unchecked
                data.setValue((String) notifiedObject);
                break;
            // Unknown tags also land here and are treated as BassEngineRange.
            default:
                data = this.liveData;
                //noinspection unchecked
                data.setValue((BassEngineRange) notifiedObject);
        }
    }
}
