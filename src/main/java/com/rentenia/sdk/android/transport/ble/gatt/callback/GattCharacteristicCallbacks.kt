package com.rentenia.sdk.android.transport.ble.gatt.callback

import reactive.Flowable

/**
 * One event stream for each kind of characteristic and descriptor operation.
 */
interface GattCharacteristicCallbacks {

    val characteristicReadFlowable: Flowable

    val characteristicWriteFlowable: Flowable

    val descriptorWriteFlowable: Flowable

    val descriptorReadFlowable: Flowable

    val characteristicChangedFlowable: Flowable
}
