/*
 * Exposes separate event streams for characteristic reads, writes and change notifications and for
 * descriptor reads and writes, so each consumer subscribes only to the event kind it awaits.
 */
package com.rentenia.sdk.android.transport.ble.gatt.callback

import com.rentenia.sdk.android.transport.ble.gatt.GattEvent
import io.reactivex.rxjava3.core.Flowable

interface GattCharacteristicCallbacks {

    val characteristicReadFlowable: Flowable<GattEvent.Characteristic.CharacteristicRead>

    val characteristicWriteFlowable: Flowable<GattEvent.Characteristic.CharacteristicWrite>

    val descriptorWriteFlowable: Flowable<GattEvent.DescriptorWrite>

    val descriptorReadFlowable: Flowable<GattEvent.DescriptorRead>

    val characteristicChangedFlowable: Flowable<GattEvent.Characteristic.CharacteristicChange>
}
