// Stand-in for the headset vendor's SDK (galvozo device manager; vendor code no registry serves), written from its callers in this tree.
package com.galvozo.devicemanager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galvozo.devicemanager.cmd.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The device manager the app builds: keeps the last value of every device info type (the keys of
 * GalvozoDeviceFlows.findFlow) as LiveData, fed by info replies and by notifications of that type.
 * Type 27 (key events) is a guess: it is the one gap in findFlow's list and the key event flow has no key.
 */
public class DefaultDeviceCommManager extends DeviceCommManager {

    private final Map<Byte, MutableLiveData<Object>> values = new HashMap<>();

    /** When true, results of requests sent with sendRequestWithCallback also update the values. */
    public boolean forwardRequestResults = true;

    private synchronized MutableLiveData<Object> value(byte type) {
        MutableLiveData<Object> data = values.get(type);
        if (data == null) {
            data = new MutableLiveData<>();
            values.put(type, data);
        }
        return data;
    }

    public void sendRequestWithCallback(Request request, RequestCallback callback) {
        sendRequest(request, new ForwardingRequestCallback(this, callback));
    }

    @Override
    protected void onRequestResult(Request request, Object value) {
        // Fire-and-forget info queries update the values here; awaited ones via ForwardingRequestCallback.
        if (value instanceof Map && request == null) handleMap((Map) value);
    }

    public void handleRequestResult(Request request, Object value) {
        if (value instanceof Map) handleMap((Map) value);
    }

    @Override
    protected void onUnhandledNotification(byte command, Object value) {
        post(command, value);
    }

    /** Info values by type. */
    public void handleMap(Map map) {
        for (Object entry : map.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            if (e.getKey() instanceof Number) post(((Number) e.getKey()).byteValue(), e.getValue());
        }
    }

    /** LE audio broadcast list (type 55). */
    public void handleList(List list) {
        post((byte) 55, list);
    }

    /** Multipoint endpoints (type 26). */
    public void handleSecondList(List list) {
        post((byte) 26, list);
    }

    private void post(byte type, Object v) {
        MutableLiveData<Object> data = value(type);
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) data.setValue(v);
        else data.postValue(v);
    }

    public LiveData<Object> getDevicePower() {
        return value((byte) 1);
    }

    public LiveData<Object> getDeviceFirmwareVersion() {
        return value((byte) 2);
    }

    public LiveData<Object> getDeviceName() {
        return value((byte) 3);
    }

    public LiveData<Object> getDeviceEqSetting() {
        return value((byte) 4);
    }

    public LiveData<Object> getDeviceKeySettings() {
        return value((byte) 5);
    }

    public LiveData<Object> getDeviceVolume() {
        return value((byte) 6);
    }

    public LiveData<Object> getDevicePlayState() {
        return value((byte) 7);
    }

    public LiveData<Object> getDeviceWorkMode() {
        return value((byte) 8);
    }

    public LiveData<Object> getDeviceInEarStatus() {
        return value((byte) 9);
    }

    public LiveData<Object> getDeviceLanguageSetting() {
        return value((byte) 10);
    }

    public LiveData<Object> getDeviceAutoAnswer() {
        return value((byte) 11);
    }

    public LiveData<Object> getDeviceAncMode() {
        return value((byte) 12);
    }

    public LiveData<Object> getDeviceIsTws() {
        return value((byte) 13);
    }

    public LiveData<Object> getDeviceTwsConnected() {
        return value((byte) 14);
    }

    public LiveData<Object> getDeviceLedSwitch() {
        return value((byte) 15);
    }

    public LiveData<Object> getDeviceFwChecksum() {
        return value((byte) 16);
    }

    public LiveData<Object> getDeviceAncGain() {
        return value((byte) 17);
    }

    public LiveData<Object> getDeviceTransparencyGain() {
        return value((byte) 18);
    }

    public LiveData<Object> getDeviceAncGainNum() {
        return value((byte) 19);
    }

    public LiveData<Object> getDeviceTransparencyGainNum() {
        return value((byte) 20);
    }

    public LiveData<Object> getDeviceRemoteIxroVo() {
        return value((byte) 21);
    }

    public LiveData<Object> getDeviceLeftIsMainSide() {
        return value((byte) 22);
    }

    public LiveData<Object> getDeviceProductColor() {
        return value((byte) 23);
    }

    public LiveData<Object> getDeviceSpatialAudioMode() {
        return value((byte) 24);
    }

    public LiveData<Object> getDeviceMultipointStatus() {
        return value((byte) 25);
    }

    public LiveData<Object> getDeviceMultipointInfo() {
        return value((byte) 26);
    }

    public LiveData<Object> getDeviceKeyEvent() {
        return value((byte) 27);
    }

    public LiveData<Object> getDeviceVoiceRecognitionStatus() {
        return value((byte) 28);
    }

    public LiveData<Object> getDeviceAncFadeStatus() {
        return value((byte) 29);
    }

    public LiveData<Object> getDeviceBassEngineStatus() {
        return value((byte) 30);
    }

    public LiveData<Object> getDeviceBassEngineValue() {
        return value((byte) 31);
    }

    public LiveData<Object> getDeviceBassEngineRange() {
        return value((byte) 32);
    }

    public LiveData<Object> getDeviceProductId() {
        return value((byte) 36);
    }

    public LiveData<Object> getDeviceId() {
        return value((byte) 40);
    }

    public LiveData<Object> getDeviceLeAudioBisList() {
        return value((byte) 55);
    }

    public LiveData<Object> getDeviceAntiWindNoise() {
        return value((byte) -16);
    }

    public LiveData<Object> getDeviceCapacities() {
        return value((byte) -2);
    }
}
