package com.rentenia.sdk.android.transport.ble.services

import com.rentenia.sdk.android.transport.ble.characteristics.NotifiableCharacteristic
import com.rentenia.sdk.android.transport.ble.characteristics.ReadableCharacteristic
import com.rentenia.sdk.android.transport.ble.characteristics.WritableCharacteristic
import java.util.UUID

/**
 * A discovered GATT service with its characteristics grouped by what they support, keyed by UUID.
 */
interface Service {
    val uuid: UUID
    val instanceId: Int
    val readableCharacteristics: Map<UUID, ReadableCharacteristic>
    val writableCharacteristics: Map<UUID, WritableCharacteristic>
    val notifiableCharacteristics: Map<UUID, NotifiableCharacteristic>
}
