// Stand-in for the JieLi Bluetooth (RCSP) SDK (vendor SDK, not served by any registry), written from its callers.
package com.jieli.bluetooth.impl.rcsp.translation;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.translation.TranslationMode;
import com.jieli.bluetooth.impl.JL_BluetoothManager;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.jieli.bluetooth.interfaces.rcsp.translation.TranslationCallback;

/**
 * The translation session of the connected headset: entering a mode makes the headset send its
 * recorded audio to the session's {@link TranslationCallback} (with mode changes and errors);
 * leaving it returns the headset to {@link TranslationMode#MODE_IDLE}. The headset side is the
 * SDK's model (no radio): its recorded audio is what a run hands it ({@link #sendAudio}).
 */
public class TranslationImpl {
    private final JL_BluetoothManager bluetoothManager;
    private volatile TranslationMode mode = new TranslationMode(TranslationMode.MODE_IDLE);
    private volatile TranslationCallback callback;

    public TranslationImpl(JL_BluetoothManager bluetoothManager) {
        this.bluetoothManager = bluetoothManager;
    }

    /** The mode the headset is in. */
    public TranslationMode getMode() {
        return mode;
    }

    /** Puts the connected headset in mode; callback hears of the session until exitMode. */
    public void enterMode(TranslationMode mode, TranslationCallback callback) {
        BluetoothDevice device = bluetoothManager.getConnectedDevice();
        if (device == null) {
            if (callback != null) callback.onError(null, 4114, "Device is not connected");
            return;
        }
        this.mode = mode;
        this.callback = callback;
        if (callback != null) callback.onModeChange(device, mode);
    }

    /** Returns the headset to the idle mode and ends the session's callback. */
    public void exitMode(OnRcspActionCallback<Boolean> result) {
        BluetoothDevice device = bluetoothManager.getConnectedDevice();
        if (device == null) {
            if (result != null) result.onError(null, new BaseError(4114, "Device is not connected"));
            return;
        }
        TranslationMode idle = new TranslationMode(TranslationMode.MODE_IDLE);
        mode = idle;
        TranslationCallback session = callback;
        callback = null;
        if (session != null) session.onModeChange(device, idle);
        if (result != null) result.onSuccess(device, true);
    }

    /**
     * The headset sends recorded audio (Opus frames, one packet each) to the session, as its
     * microphone would while a mode is entered; nothing is sent while the headset is idle.
     */
    public void sendAudio(java.util.List<byte[]> frames) {
        BluetoothDevice device = bluetoothManager.getConnectedDevice();
        TranslationCallback session = callback;
        if (device == null || session == null) return;
        for (byte[] frame : frames) session.onReceiveAudioData(device, new com.jieli.bluetooth.bean.translation.AudioData(frame));
    }
}
