package com.rentenia.sdk.android.transport.ble.utils

import android.bluetooth.BluetoothGattCharacteristic

import com.rentenia.sdk.android.transport.ble.characteristics.GattDescriptorInternal
import com.rentenia.sdk.android.transport.ble.characteristics.NotifiableCharacteristic
import com.rentenia.sdk.android.transport.ble.characteristics.NotifiableCharacteristicInternal
import com.rentenia.sdk.android.transport.ble.characteristics.ReadableCharacteristic
import com.rentenia.sdk.android.transport.ble.characteristics.ReadableCharacteristicInternal
import com.rentenia.sdk.android.transport.ble.characteristics.WritableCharacteristic
import com.rentenia.sdk.android.transport.ble.characteristics.WritableCharacteristicInternal
import com.rentenia.sdk.android.transport.ble.gatt.GattCommandDispatcher
import com.rentenia.sdk.android.transport.ble.gatt.callback.GattCharacteristicCallbacks

import java.util.UUID

/**
 * Builds the internal representations of a service's Gatt-Characteristics.
 * @property serviceUUID The service ID.
 * @property serviceInstanceId The service's instance ID.
 * @property characteristicCallbacks Callbacks used as flowable's source.
 * @property gattCommandDispatcher Dispatcher passed to the built characteristics.
 */
internal class GattServiceCharacteristicsMapper(
        private val serviceUUID: UUID,
        private val serviceInstanceId : Int,
        private val characteristicCallbacks: GattCharacteristicCallbacks,
        private val gattCommandDispatcher : GattCommandDispatcher
) {

    /**
     * Makes a [NotifiableCharacteristic] from the related [BluetoothGattCharacteristic].
     * @param btCharacteristic The related [BluetoothGattCharacteristic].
     * @return Created [NotifiableCharacteristic].
     */
    internal fun buildNotifiableCharacteristic(btCharacteristic : BluetoothGattCharacteristic): NotifiableCharacteristic = NotifiableCharacteristicInternal(
            uuid = btCharacteristic.uuid,
            instanceId = btCharacteristic.instanceId,
            serviceUUID = serviceUUID,
            serviceInstanceId = serviceInstanceId,
            commandDispatcher = gattCommandDispatcher,
            characteristicChangeFlowable = characteristicCallbacks.characteristicChangedFlowable,
            descriptorChangeFlowable = characteristicCallbacks.descriptorWriteFlowable,
            descriptorReadFlowable = characteristicCallbacks.descriptorReadFlowable,
            descriptors = btCharacteristic.descriptors.map(::GattDescriptorInternal))

    /**
     * Makes a [ReadableCharacteristic] from the related [BluetoothGattCharacteristic].
     * @param btCharacteristic The related [BluetoothGattCharacteristic].
     * @return Created [ReadableCharacteristic].
     */
    internal fun buildReadableCharacteristic(btCharacteristic : BluetoothGattCharacteristic): ReadableCharacteristic = ReadableCharacteristicInternal(
            uuid = btCharacteristic.uuid,
            instanceId = btCharacteristic.instanceId,
            serviceUUID = serviceUUID,
            serviceInstanceId = serviceInstanceId,
            commandDispatcher = gattCommandDispatcher,
            characteristicReadFlowable = characteristicCallbacks.characteristicReadFlowable)

    /**
     * Makes a [WritableCharacteristic] from the related [BluetoothGattCharacteristic].
     * @param btCharacteristic The related [BluetoothGattCharacteristic].
     * @return Created [WritableCharacteristic].
     */
    internal fun buildWritableCharacteristic(btCharacteristic : BluetoothGattCharacteristic): WritableCharacteristic = WritableCharacteristicInternal(
            uuid = btCharacteristic.uuid,
            instanceId = btCharacteristic.instanceId,
            serviceUUID = serviceUUID,
            serviceInstanceId = serviceInstanceId,
            commandDispatcher = gattCommandDispatcher,
            characteristicWriteFlowable = characteristicCallbacks.characteristicWriteFlowable)

}
