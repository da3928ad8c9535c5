// Stand-in for the Lorvevel chip SDK link layer (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.liblinker.physical.gatt;

import android.bluetooth.BluetoothGattCharacteristic;

import java.util.UUID;

/** Arguments of a descriptor write. */
public final class WriteDescriptorParam {
    private final BluetoothGattCharacteristic targetCharacteristic;
    private final UUID targetUuid;
    private final byte[] targetValue;

    public WriteDescriptorParam(BluetoothGattCharacteristic targetCharacteristic, UUID targetUuid, byte[] targetValue) {
        this.targetCharacteristic = targetCharacteristic;
        this.targetUuid = targetUuid;
        this.targetValue = targetValue;
    }

    public BluetoothGattCharacteristic getTargetCharacteristic() { return targetCharacteristic; }

    public UUID getTargetUuid() { return targetUuid; }

    public byte[] getTargetValue() { return targetValue; }
}
