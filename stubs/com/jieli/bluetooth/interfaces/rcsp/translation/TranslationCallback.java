// Stand-in for the JieLi Bluetooth (RCSP) SDK (vendor SDK, not served by any registry), written from its callers.
package com.jieli.bluetooth.interfaces.rcsp.translation;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.translation.AudioData;
import com.jieli.bluetooth.bean.translation.TranslationMode;

/** Told of the headset's translation session: audio it sends, mode changes and errors. */
public interface TranslationCallback {
    void onReceiveAudioData(BluetoothDevice device, AudioData audioData);

    void onModeChange(BluetoothDevice device, TranslationMode mode);

    void onError(BluetoothDevice device, int code, String message);
}
