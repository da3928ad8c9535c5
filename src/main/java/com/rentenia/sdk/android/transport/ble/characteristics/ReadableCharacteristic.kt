package com.rentenia.sdk.android.transport.ble.characteristics

/**
 * Characteristic whose current value can be read on request.
 */
public interface ReadableCharacteristic : BaseCharacteristic {

    /**
     * Reads the new value of this characteristic.
     */
    public fun read(callback: (Result<ByteArray>) -> Unit)

}
