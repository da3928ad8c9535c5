// Stand-in for the headset vendor's SDK (galvozo device manager; vendor code no registry serves), written from its callers in this tree.
package com.galvozo.devicemanager.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;

import com.galvozo.log.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.UUID;

/**
 * One RFCOMM (SPP) link. Reports to the handler the caller hands in (read by MessageRouter kind 9):
 * what 1 = state change (arg1: 0 none, 1 connecting, 2 connected), what 2 = bytes read (obj),
 * what 3 = bytes written (obj).
 */
public class BluetoothSppService {

    public static final int STATE_NONE = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;

    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;

    private static final String TAG = "BluetoothSppService";

    private final Handler handler;
    private volatile int state = STATE_NONE;
    private volatile BluetoothSocket socket;
    private Thread worker;

    public BluetoothSppService(Handler handler) {
        this.handler = handler;
    }

    public int getState() {
        return state;
    }

    private void setState(int newState) {
        state = newState;
        handler.obtainMessage(MESSAGE_STATE_CHANGE, newState, -1).sendToTarget();
    }

    /** Opens the link on a worker thread, then reads until it closes. */
    @SuppressLint("MissingPermission")
    public synchronized void connect(BluetoothDevice device, UUID service) {
        stop();
        setState(STATE_CONNECTING);
        worker = new Thread(() -> {
            BluetoothSocket s = null;
            try {
                s = device.createRfcommSocketToServiceRecord(service);
                s.connect();
                socket = s;
                setState(STATE_CONNECTED);
                InputStream in = s.getInputStream();
                byte[] buffer = new byte[1024];
                int n;
                while ((n = in.read(buffer)) >= 0) {
                    if (n > 0) handler.obtainMessage(MESSAGE_READ, n, -1, Arrays.copyOf(buffer, n)).sendToTarget();
                }
            } catch (IOException e) {
                Logger.w(TAG, "SPP link ended: " + e.getMessage());
            } finally {
                closeQuietly(s);
                // A failed connect or a dropped link (not a stop(), which reports itself) ends in STATE_NONE.
                if (socket == s || (socket == null && state == STATE_CONNECTING)) {
                    socket = null;
                    setState(STATE_NONE);
                }
            }
        }, "SPP-" + device.getAddress());
        worker.start();
    }

    public void write(byte[] data) {
        BluetoothSocket s = socket;
        if (s == null || state != STATE_CONNECTED) {
            Logger.w(TAG, "Write while not connected");
            return;
        }
        try {
            OutputStream out = s.getOutputStream();
            out.write(data);
            out.flush();
            handler.obtainMessage(MESSAGE_WRITE, -1, -1, data).sendToTarget();
        } catch (IOException e) {
            Logger.w(TAG, "Write failed: " + e.getMessage());
        }
    }

    public synchronized void stop() {
        BluetoothSocket s = socket;
        socket = null;
        closeQuietly(s);
        if (worker != null) {
            worker.interrupt();
            worker = null;
        }
        if (state != STATE_NONE) setState(STATE_NONE);
    }

    private static void closeQuietly(BluetoothSocket s) {
        if (s == null) return;
        try {
            s.close();
        } catch (IOException ignored) {
            // already closed
        }
    }
}
