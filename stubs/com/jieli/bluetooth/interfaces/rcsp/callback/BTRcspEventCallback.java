// Stand-in for the JieLi Bluetooth (RCSP) SDK (vendor SDK, not served by any registry), written from its callers.
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.device.eq.EqPresetInfo;

import java.util.List;

/** Events of the headset: connection, settings it reports, and commands it sends. Override what you need. */
public abstract class BTRcspEventCallback {
    /** Connection state of a device: 0 disconnected, 1 connected, 2 connecting, 3 failed. */
    public void onConnection(BluetoothDevice device, int status) {
    }

    /** The device in use changed. */
    public void onSwitchConnectedDevice(BluetoothDevice device) {
    }

    /** Phone call state the headset reports (0 idle, 1 in a call). */
    public void onPhoneCallStatusChange(BluetoothDevice device, int status) {
    }

    public void onVoiceModeList(BluetoothDevice device, List<VoiceMode> voiceModes) {
    }

    public void onCurrentVoiceMode(BluetoothDevice device, VoiceMode voiceMode) {
    }

    public void onVoiceModeChange(BluetoothDevice device, VoiceMode voiceMode) {
    }

    public void onEqChange(BluetoothDevice device, EqInfo eqInfo) {
    }

    public void onEqPresetChange(BluetoothDevice device, EqPresetInfo presetInfo) {
    }

    /** Treble (high) and bass levels. */
    public void onHighAndBassChange(BluetoothDevice device, int high, int bass) {
    }

    /** Game (low-latency) mode switched. */
    public void onGameModeChange(BluetoothDevice device, boolean enabled) {
    }

    /** A command the headset sent by itself. */
    public void onDeviceCommand(BluetoothDevice device, CommandBase command) {
    }
}
