package com.rentenia.sdk.android.transport.ble.characteristics

/**
 * Characteristic to which new values can be written.
 */
public interface WritableCharacteristic : BaseCharacteristic {

    /**
     * Writes a new value to this characteristic.
     */
    public fun write(newValue: ByteArray, callback: (Result<Unit>) -> Unit)

}
