// Stand-in for the JieLi Bluetooth (RCSP) SDK (vendor SDK, not served by any registry), written from its callers.
package com.jieli.bluetooth.impl.rcsp;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.jieli.bluetooth.bean.BluetoothOption;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.BluetoothOperation;
import com.jieli.bluetooth.impl.HeadsetModel;
import com.jieli.bluetooth.impl.JL_BluetoothManager;
import com.jieli.bluetooth.impl.rcsp.translation.TranslationImpl;
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;

import java.util.List;

/**
 * The SDK's request API for the connected headset (the "device in use"): noise-control modes,
 * EQ, treble/bass, game mode, device settings, custom commands. Each request answers through its
 * callback; changes are also reported to the BTRcspEventCallback listeners. Requests go to the
 * headset through the {@link JL_BluetoothManager}; its {@link HeadsetModel} holds the headset's
 * state.
 */
public class RCSPController {
    private static volatile RCSPController instance;

    private final JL_BluetoothManager bluetoothManager;
    private final BluetoothOperation btOperation;

    protected RCSPController(JL_BluetoothManager bluetoothManager) {
        this.bluetoothManager = bluetoothManager;
        this.btOperation = new BluetoothOperation(bluetoothManager);
    }

    /** Sets up the controller; must run before getInstance. */
    public static synchronized void init(Context context, BluetoothOption option) {
        JL_BluetoothManager manager = JL_BluetoothManager.getInstance(context);
        manager.configure(option);
        if (instance == null) {
            instance = new RCSPController(manager);
        }
    }

    /** The controller set up by init, or null before init. */
    public static RCSPController getInstance() { return instance; }

    public JL_BluetoothManager getBluetoothManager() { return bluetoothManager; }

    public BluetoothOperation getBtOperation() { return btOperation; }

    public BluetoothOption getBluetoothOption() { return bluetoothManager.getBluetoothOption(); }

    /** The connected headset the requests go to, or null. */
    public BluetoothDevice getUsingDevice() { return bluetoothManager.getConnectedDevice(); }

    public boolean isDeviceConnected() { return getUsingDevice() != null; }

    public void connectDevice(BluetoothDevice device) { bluetoothManager.connect(device); }

    public void disconnectDevice(BluetoothDevice device) { bluetoothManager.disconnect(device); }

    public void addBTRcspEventCallback(BTRcspEventCallback callback) { bluetoothManager.addEventListener(callback); }

    public void removeBTRcspEventCallback(BTRcspEventCallback callback) { bluetoothManager.removeEventListener(callback); }

    private HeadsetModel headset() { return bluetoothManager.getHeadset(); }

    private List<BTRcspEventCallback> listeners() { return bluetoothManager.getEventListeners(); }

    /** Runs a request for device: fails with "not connected" when it is not the connected headset. */
    private <T> void request(BluetoothDevice device, OnRcspActionCallback<? super T> callback, java.util.function.Supplier<T> action) {
        Runnable run = () -> {
            if (device == null || !bluetoothManager.isConnectedDevice(device)) {
                // with no device at all (none connected, e.g. while the headset restarts) no answer comes: the caller's timeout ends the request
                if (callback != null && device != null) callback.onError(device, new BaseError(4114, "Device is not connected"));
                return;
            }
            T result = action.get();
            if (callback != null) callback.onSuccess(device, result);
        };
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            run.run();
        } else {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(run);
        }
    }

    /** Sends a command; the callback gets the answered command. */
    public void sendRcspCommand(BluetoothDevice device, CommandBase command, OnRcspActionCallback<? super CommandBase> callback) {
        bluetoothManager.sendCommandAsync(device, command, getBluetoothOption().getTimeoutMs(), new RcspCommandCallback() {
            @Override
            public void onCommandResponse(BluetoothDevice d, CommandBase answer) {
                if (callback == null) return;
                if (answer.getStatus() != 0) {
                    callback.onError(d, BaseError.buildResponseBadStatus(answer.getStatus(), answer.getId(), answer.getOpCodeSn()));
                } else {
                    callback.onSuccess(d, answer);
                }
            }

            @Override
            public void onErrCode(BluetoothDevice d, BaseError error) {
                if (callback != null) callback.onError(d, error);
            }
        });
    }

    /** Answers a command the headset sent. */
    public void sendRcspResponse(BluetoothDevice device, CommandBase response) {
        bluetoothManager.sendCommandResponse(device, response);
    }

    /** Writes raw bytes (e.g. update data) to the device. */
    public boolean sendDataToDevice(BluetoothDevice device, byte[] data) {
        return btOperation.sendData(device, data);
    }

    public void getAllVoiceModes(BluetoothDevice device, OnRcspActionCallback<? super List<VoiceMode>> callback) {
        request(device, callback, () -> {
            List<VoiceMode> modes = headset().getVoiceModes();
            for (BTRcspEventCallback l : listeners()) l.onVoiceModeList(device, headset().getVoiceModes());
            return modes;
        });
    }

    public void getCurrentVoiceMode(BluetoothDevice device, OnRcspActionCallback<? super VoiceMode> callback) {
        request(device, callback, () -> {
            VoiceMode mode = headset().getCurrentVoiceMode();
            for (BTRcspEventCallback l : listeners()) l.onCurrentVoiceMode(device, headset().getCurrentVoiceMode());
            return mode;
        });
    }

    public void setCurrentVoiceMode(BluetoothDevice device, VoiceMode voiceMode, OnRcspActionCallback<? super Boolean> callback) {
        request(device, callback, () -> {
            boolean changed = voiceMode != null && headset().setCurrentVoiceMode(voiceMode);
            if (changed) {
                for (BTRcspEventCallback l : listeners()) {
                    l.onVoiceModeChange(device, headset().getCurrentVoiceMode());
                    l.onCurrentVoiceMode(device, headset().getCurrentVoiceMode());
                }
            }
            return changed;
        });
    }

    /** Game (low-latency) mode of the headset in use, or null when none is connected. */
    public Boolean inquireGameMode() {
        return getUsingDevice() != null ? headset().isGameMode() : null;
    }

    public void setGameMode(boolean enabled) {
        BluetoothDevice device = getUsingDevice();
        if (device == null) return;
        headset().setGameMode(enabled);
        for (BTRcspEventCallback l : listeners()) l.onGameModeChange(device, enabled);
    }

    /** Asks for the treble and bass levels; they come through onHighAndBassChange. */
    public void getHighAndBassValue() {
        BluetoothDevice device = getUsingDevice();
        if (device == null) return;
        request(device, null, () -> {
            for (BTRcspEventCallback l : listeners()) l.onHighAndBassChange(device, headset().getHigh(), headset().getBass());
            return null;
        });
    }

    /** Sets the bass (isBass) or treble level to value; the other level keeps otherValue when it was never set. */
    public void setHighAndBassValue(boolean isBass, int value, int otherValue, OnRcspActionCallback<? super Boolean> callback) {
        BluetoothDevice device = getUsingDevice();
        request(device, callback, () -> {
            if (isBass) {
                headset().setHighAndBass(headset().getHigh(), value);
            } else {
                headset().setHighAndBass(value, headset().getBass());
            }
            for (BTRcspEventCallback l : listeners()) l.onHighAndBassChange(device, headset().getHigh(), headset().getBass());
            return true;
        });
    }

    /** Asks for the EQ; the callback gets whether it was read, the EQ comes through onEqChange. */
    public void getEqInfo(BluetoothDevice device, OnRcspActionCallback<? super Boolean> callback) {
        request(device, callback, () -> {
            EqInfo eq = headset().getEqInfo();
            for (BTRcspEventCallback l : listeners()) l.onEqChange(device, eq);
            return true;
        });
    }

    public void configEqInfo(BluetoothDevice device, EqInfo eqInfo, OnRcspActionCallback<? super Boolean> callback) {
        request(device, callback, () -> {
            headset().setEqInfo(eqInfo);
            for (BTRcspEventCallback l : listeners()) l.onEqChange(device, headset().getEqInfo());
            return true;
        });
    }

    /** Reads the device settings selected by mask (name, battery, work mode ...). */
    public void getDeviceSettingsInfo(BluetoothDevice device, int mask, OnRcspActionCallback<? super ADVInfoResponse> callback) {
        request(device, callback, () -> headset().getSettings());
    }

    /** Renames the headset. */
    /** Renames the headset; the answer is the device's status: 0 for a stored name, 1 (refused) for a blank one. */
    public void configDeviceName(BluetoothDevice device, String name, OnRcspActionCallback<? super Integer> callback) {
        request(device, callback, () -> {
            if (name == null || name.trim().isEmpty()) return 1;
            headset().setName(name);
            return 0;
        });
    }

    private TranslationImpl translationManager;

    /** The translation session of the connected headset (made on first use). */
    public synchronized TranslationImpl getTranslationManager() {
        if (translationManager == null) translationManager = new TranslationImpl(bluetoothManager);
        return translationManager;
    }
}
