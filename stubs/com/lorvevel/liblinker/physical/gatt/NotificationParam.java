// Stand-in for the Lorvevel chip SDK link layer (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.liblinker.physical.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

/** Arguments of enabling or disabling notifications of a characteristic. */
public final class NotificationParam {
    private final BluetoothGatt gatt;
    private final BluetoothGattCharacteristic targetCharacteristic;
    private final boolean targetState;

    public NotificationParam(BluetoothGatt gatt, BluetoothGattCharacteristic targetCharacteristic, boolean targetState) {
        this.gatt = gatt;
        this.targetCharacteristic = targetCharacteristic;
        this.targetState = targetState;
    }

    public BluetoothGatt getGatt() { return gatt; }

    public BluetoothGattCharacteristic getTargetCharacteristic() { return targetCharacteristic; }

    public boolean getTargetState() { return targetState; }
}
