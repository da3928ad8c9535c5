/*
 * Publishes MTU updates as a stream plus the current value; 23 is the BLE default ATT MTU and 517
 * the maximum.
 */
package com.rentenia.sdk.android.transport.ble.gatt.callback

import com.rentenia.sdk.android.transport.ble.gatt.GattEvent
import io.reactivex.rxjava3.core.Flowable

interface GattMtuCallback {

    val mtuSizeFlowable: Flowable<GattEvent.MtuSize>
    val mtuSize: Int

    companion object {
        const val DEFAULT_MTU_SIZE = 23
        const val MAX_MTU_SIZE = 517
    }
}
