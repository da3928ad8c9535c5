/*
 * A characteristic that callers can subscribe to for notifications, indications, descriptor
 * changes and descriptor reads. Each subscription returns a listener handle for stopping it, and a
 * descriptor read may return null instead.
 */
package com.rentenia.sdk.android.transport.ble.characteristics

import com.rentenia.sdk.android.transport.ble.callbacks.BleCallbackListener
import java.util.UUID

interface NotifiableCharacteristic : BaseCharacteristic {

    fun listenToNotify(callback: (Result<ByteArray>) -> Unit): BleCallbackListener

    fun listenToIndicate(registerDescriptorChange: Boolean = true,
                         callback: (Result<ByteArray>) -> Unit): BleCallbackListener

    fun listenForDescriptorChange(callback: (Result<Boolean>) -> Unit): BleCallbackListener

    fun listenForDescriptorRead(descriptorUuid: UUID, callback: (Result<ByteArray>) -> Unit): BleCallbackListener?

    fun getDescriptors(): List<GattDescriptorInternal>
}
