/*
 * Wraps a BluetoothGattService and, once at construction, sorts its characteristics into readable,
 * writable and notifiable maps keyed by UUID. Each characteristic's property bits are tested, and
 * the matching wrapper is built through GattServiceCharacteristicsMapper. A characteristic with
 * several capabilities lands in several maps, and one with none lands in none. The maps are built
 * only once, so later changes to the platform service's characteristic list do not appear in them.
 */
package com.rentenia.sdk.android.transport.ble.services

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import com.rentenia.sdk.android.transport.ble.characteristics.NotifiableCharacteristic
import com.rentenia.sdk.android.transport.ble.characteristics.ReadableCharacteristic
import com.rentenia.sdk.android.transport.ble.characteristics.WritableCharacteristic
import com.rentenia.sdk.android.transport.ble.utils.GattServiceCharacteristicsMapper
import java.util.UUID

internal class ServiceInternal(
    gattService: BluetoothGattService,
    private val characteristicMapper: GattServiceCharacteristicsMapper
) : Service {

    override val uuid: UUID = gattService.uuid
    override val instanceId = gattService.instanceId

    private val characteristics = gattService.characteristics

    override val readableCharacteristics: Map<UUID, ReadableCharacteristic>

    override val writableCharacteristics: Map<UUID, WritableCharacteristic>

    override val notifiableCharacteristics: Map<UUID, NotifiableCharacteristic>

    /**
     * True when properties shares at least one bit with the mask, since infix `and` binds tighter
     * than `!=`. Example: properties 0x0A (read 0x02 plus write 0x08) against mask 0x02 gives
     * 0x02, so the result is true.
     */
    private fun isAnyPropertyFlagSet(properties: Int, propertiesMask: Int) = properties and propertiesMask != 0

    init {

        // associateBy keeps the last entry for a repeated UUID, so if two readable characteristics
        // share a UUID, only the later one is reachable here.
        readableCharacteristics = characteristics
                .mapNotNull { gattCharacteristic ->
                    if (isAnyPropertyFlagSet(gattCharacteristic.properties, BluetoothGattCharacteristic.PROPERTY_READ)) {
                        return@mapNotNull characteristicMapper.buildReadableCharacteristic(gattCharacteristic)
                    }
                    return@mapNotNull null
                }
                .associateBy { readableCharacteristic -> readableCharacteristic.uuid }

        // Any of the three write kinds qualifies: the mask is 0x04 | 0x08 | 0x40 = 0x4C. A
        // characteristic with only write-without-response (0x04) still yields a non-zero result
        // and counts as writable.
        writableCharacteristics = characteristics
                .mapNotNull { gattCharacteristic ->
                    if (isAnyPropertyFlagSet(
                                    gattCharacteristic.properties,
                                    BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE
                                            or BluetoothGattCharacteristic.PROPERTY_WRITE
                                            or BluetoothGattCharacteristic.PROPERTY_SIGNED_WRITE
                            )
                    ) {
                        return@mapNotNull characteristicMapper.buildWritableCharacteristic(gattCharacteristic)
                    }
                    return@mapNotNull null
                }
                .associateBy { writableCharacteristic -> writableCharacteristic.uuid }

        // Notify (0x10) and indicate (0x20) both qualify, giving a mask of 0x30; either bit alone
        // is enough.
        notifiableCharacteristics = characteristics
                .mapNotNull { gattCharacteristic ->
                    if (isAnyPropertyFlagSet(
                                    gattCharacteristic.properties,
                                    BluetoothGattCharacteristic.PROPERTY_NOTIFY
                                            or BluetoothGattCharacteristic.PROPERTY_INDICATE
                            )
                    ) {
                        return@mapNotNull characteristicMapper.buildNotifiableCharacteristic(gattCharacteristic)
                    }
                    return@mapNotNull null
                }
                .associateBy { notifyCharacteristic -> notifyCharacteristic.uuid }
    }
}
