/*
 * Builds a Service from a platform BluetoothGattService. It pairs the service with a
 * characteristic mapper bound to that service's UUID and instance id, the shared characteristic
 * callbacks and the command dispatcher.
 */
package com.rentenia.sdk.android.transport.ble.services

import android.bluetooth.BluetoothGattService
import com.rentenia.sdk.android.transport.ble.gatt.GattCommandDispatcher
import com.rentenia.sdk.android.transport.ble.gatt.callback.GattCharacteristicCallbacks
import com.rentenia.sdk.android.transport.ble.utils.GattServiceCharacteristicsMapper

object ServiceFactory {

    fun createService(
            gattService: BluetoothGattService,
            gattCharacteristicCallbacks: GattCharacteristicCallbacks,
            gattCommandDispatcher: GattCommandDispatcher
    ) : Service {
        val characteristicMapper = GattServiceCharacteristicsMapper(
                gattService.uuid,
                gattService.instanceId,
                gattCharacteristicCallbacks,
                gattCommandDispatcher
        )
        // ServiceInternal uses this mapper during construction to build every characteristic
        // wrapper it exposes.
        return ServiceInternal(gattService, characteristicMapper)
    }
}
