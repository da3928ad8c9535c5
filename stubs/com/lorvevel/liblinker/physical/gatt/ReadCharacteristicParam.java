// Stand-in for the Lorvevel chip SDK link layer (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.liblinker.physical.gatt;

import android.bluetooth.BluetoothGattCharacteristic;

/** Arguments of a characteristic read. */
public final class ReadCharacteristicParam {
    private final BluetoothGattCharacteristic targetCharacteristic;

    public ReadCharacteristicParam(BluetoothGattCharacteristic targetCharacteristic) { this.targetCharacteristic = targetCharacteristic; }

    public BluetoothGattCharacteristic getTargetCharacteristic() { return targetCharacteristic; }
}
