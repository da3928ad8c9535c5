// Stand-in for the JieLi Bluetooth (RCSP) SDK (vendor SDK, not served by any registry), written from its callers.
package com.jieli.bluetooth.impl;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jieli.bluetooth.bean.BluetoothOption;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspCallback;
import com.jieli.bluetooth.utils.JL_Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Connection manager of the SDK: keeps the connected headset, the event listeners and the RCSP
 * session callbacks, and carries commands to the headset. The headset side is played by
 * {@link HeadsetModel}: a device counts as connected once connect() was called for it (there is
 * no radio here), and commands are answered from the model's state.
 */
public class JL_BluetoothManager {
    private static final String TAG = "JL_BluetoothManager";
    private static volatile JL_BluetoothManager instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BTRcspEventCallback> eventListeners = new CopyOnWriteArrayList<>();
    private final List<OnRcspCallback> rcspCallbacks = new CopyOnWriteArrayList<>();
    private final HeadsetModel headset = new HeadsetModel();
    private volatile BluetoothOption option = new BluetoothOption();
    private volatile BluetoothDevice connectedDevice;

    protected JL_BluetoothManager(Context context) {
        this.context = context != null ? context.getApplicationContext() : null;
    }

    public static JL_BluetoothManager getInstance(Context context) {
        if (instance == null) {
            synchronized (JL_BluetoothManager.class) {
                if (instance == null) {
                    instance = new JL_BluetoothManager(context);
                }
            }
        }
        return instance;
    }

    public Context getContext() { return context; }

    public void configure(BluetoothOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public BluetoothOption getBluetoothOption() { return option; }

    /** State of the connected headset. */
    public HeadsetModel getHeadset() { return headset; }

    public BluetoothDevice getConnectedDevice() { return connectedDevice; }

    public boolean isConnectedDevice(BluetoothDevice device) {
        return device != null && connectedDevice != null && device.getAddress().equals(connectedDevice.getAddress());
    }

    public void addEventListener(BTRcspEventCallback callback) {
        if (callback != null && !eventListeners.contains(callback)) {
            eventListeners.add(callback);
        }
    }

    public void removeEventListener(BTRcspEventCallback callback) {
        eventListeners.remove(callback);
    }

    public void registerOnRcspCallback(OnRcspCallback callback) {
        if (callback != null && !rcspCallbacks.contains(callback)) {
            rcspCallbacks.add(callback);
        }
    }

    public void unregisterOnRcspCallback(OnRcspCallback callback) {
        rcspCallbacks.remove(callback);
    }

    /** Connects the headset: listeners hear onConnection(device, 1), then the RCSP session is set up (onRcspInit status 0). */
    public void connect(BluetoothDevice device) {
        if (device == null) {
            return;
        }
        if (isConnectedDevice(device)) {
            post(() -> notifyConnection(device, 1));
            return;
        }
        connectedDevice = device;
        String name = null;
        try {
            name = device.getName();
        } catch (SecurityException ignored) {
            // no permission to read the name: the model keeps its own
        }
        if (name != null && headset.getName() == null) {
            headset.setName(name);
        }
        JL_Log.i(TAG, "connect " + device.getAddress());
        post(() -> {
            notifyConnection(device, 2);
            notifyConnection(device, 1);
            for (OnRcspCallback callback : rcspCallbacks) callback.onRcspInit(device, 0);
        });
    }

    public void disconnect(BluetoothDevice device) {
        if (device == null || !isConnectedDevice(device)) {
            return;
        }
        connectedDevice = null;
        JL_Log.i(TAG, "disconnect " + device.getAddress());
        post(() -> notifyConnection(device, 0));
    }

    /** The headset restarts (after a firmware update): its link drops a second later and comes back a second after that. */
    void restart(BluetoothDevice device) {
        handler.postDelayed(() -> disconnect(device), 1000);
        handler.postDelayed(() -> connect(device), 2000);
    }

    /** Sends a command; the answer (or an error after the timeout) comes through the callback. */
    public void sendCommandAsync(BluetoothDevice device, CommandBase command, int timeoutMs, RcspCommandCallback callback) {
        post(() -> {
            if (device == null || !isConnectedDevice(device)) {
                // no answer without a device (none connected): the caller's timeout ends the command
                if (callback != null && device != null) {
                    callback.onErrCode(device, new BaseError(4114, "Device is not connected").setOpCode(command != null ? command.getId() : -1));
                }
                return;
            }
            CommandBase reply = headset.reply(command);
            CommandBase answer = headset.answer(command);
            if (callback != null && answer == null) {
                callback.onErrCode(device, new BaseError(12289, "No response within " + timeoutMs + " ms").setOpCode(command.getId()));
            } else if (callback != null) {
                callback.onCommandResponse(device, answer);
            }
            // the headset's own command that follows the answer (a custom setting read back, the key table)
            if (reply != null) notifyDeviceCommand(device, reply);
            CommandBase sent = headset.deviceCommandFor(command);
            if (sent != null) notifyDeviceCommand(device, sent);
        });
    }

    /** The user presses a key of the connected headset (a run asks for it): the listeners hear the press. */
    public void pressKey(int key, int gestureCode) {
        BluetoothDevice device = connectedDevice;
        if (device != null) post(() -> notifyDeviceCommand(device, headset.keyPress(key, gestureCode)));
    }

    /** The user speaks to the connected headset (a run asks for it): it reports its voice stream in use. */
    public void reportVoice(boolean inUse) {
        BluetoothDevice device = connectedDevice;
        if (device != null) post(() -> notifyDeviceCommand(device, headset.voiceState(inUse)));
    }

    private void notifyDeviceCommand(BluetoothDevice device, CommandBase command) {
        for (BTRcspEventCallback callback : eventListeners) callback.onDeviceCommand(device, command);
    }

    /** Sends an answer to a command the headset sent. */
    public void sendCommandResponse(BluetoothDevice device, CommandBase response) {
        if (response != null) {
            response.setType(CommandBase.TYPE_RESPONSE);
            JL_Log.d(TAG, "response " + response);
        }
    }

    void post(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    /** The registered event listeners (a snapshot). */
    public List<BTRcspEventCallback> getEventListeners() { return new java.util.ArrayList<>(eventListeners); }

    private void notifyConnection(BluetoothDevice device, int status) {
        for (BTRcspEventCallback callback : eventListeners) callback.onConnection(device, status);
    }
}
