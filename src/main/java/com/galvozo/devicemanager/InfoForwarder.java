package com.galvozo.devicemanager;

import androidx.lifecycle.T_2;
import androidx.lifecycle.Y_2;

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
     * tag fixes the type notifiedObject is cast to. It must match the info this callback is
     * registered for, or run time throws ClassCastException.
     */
    public final int tag;
    public final Y_2 liveData;

    public InfoForwarder(Y_2 liveData, int tag) {
        this.tag = tag;
        this.liveData = liveData;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onReceiveInfo(Object notifiedObject) {
        T_2 data;
        switch (this.tag) {
            case 0:
                data = this.liveData;
                //noinspection unchecked
                data.k((DevicePower) notifiedObject);
                break;
            case 1:
                data = this.liveData;
                //noinspection unchecked
                data.k((DeviceId) notifiedObject);
                break;
            case 2:
                data = this.liveData;
                //noinspection unchecked
                data.k((DeviceCapacities) notifiedObject);
                break;
            case 3:
                data = this.liveData;
                //noinspection unchecked
                data.k((RemoteEqSetting) notifiedObject);
                break;
            case 4:
                data = this.liveData;
                //noinspection unchecked
                data.k((Boolean) notifiedObject);
                break;
            case 5:
                data = this.liveData;
                //noinspection unchecked
                data.k((Byte) notifiedObject);
                break;
            case 6:
                data = this.liveData;
                //noinspection unchecked
                data.k((byte[]) notifiedObject);
                break;
            case 7:
                data = this.liveData;
                //noinspection unchecked
                data.k((Integer) notifiedObject);
                break;
            // A raw List: element types are not checked here.
            case 8:
                data = this.liveData;
                //noinspection unchecked
                data.k((List) notifiedObject);
                break;
            case 9:
                data = this.liveData;
                //noinspection unchecked
                data.k((SpatialAudioMode) notifiedObject);
                break;
            case 10:
                data = this.liveData;
                //noinspection unchecked
                data.k((Multipoint) notifiedObject);
                break;
            case 11:
                data = this.liveData;
                //noinspection unchecked
                data.k((String) notifiedObject);
                break;
            // Tag 12 and any unknown tag are treated as BassEngineRange.
            default:
                data = this.liveData;
                //noinspection unchecked
                data.k((BassEngineRange) notifiedObject);
        }
    }
}
