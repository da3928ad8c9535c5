// Stand-in for the Lorvevel chip SDK link layer (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.liblinker.physical.gatt;

import android.bluetooth.BluetoothDevice;

/** Arguments of a GATT connect. */
public final class ConnectParam {
    private final BluetoothDevice targetBtDevice;
    private final int targetTransport;

    public ConnectParam(BluetoothDevice targetBtDevice, int targetTransport) {
        this.targetBtDevice = targetBtDevice;
        this.targetTransport = targetTransport;
    }

    public BluetoothDevice getTargetBtDevice() { return targetBtDevice; }

    /** BluetoothDevice.TRANSPORT_* value. */
    public int getTargetTransport() { return targetTransport; }
}
