// Stand-in for the Lorvevel chip SDK link layer (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.liblinker.physical.gatt;

import android.bluetooth.BluetoothGattCharacteristic;

/** Arguments of a characteristic write. */
public final class WriteCharacteristicParam {
    private final BluetoothGattCharacteristic targetCharacteristic;
    private final byte[] targetData;

    public WriteCharacteristicParam(BluetoothGattCharacteristic targetCharacteristic, byte[] targetData) {
        this.targetCharacteristic = targetCharacteristic;
        this.targetData = targetData;
    }

    public BluetoothGattCharacteristic getTargetCharacteristic() { return targetCharacteristic; }

    public byte[] getTargetData() { return targetData; }
}
