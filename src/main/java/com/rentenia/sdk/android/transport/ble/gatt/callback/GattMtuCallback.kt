package com.rentenia.sdk.android.transport.ble.gatt.callback

import reactive.Flowable

interface GattMtuCallback {

    val mtuSizeFlowable: Flowable
    val mtuSize: Int

    /**
     * 23 bytes is the default BLE ATT MTU; Android accepts requests of up to 517.
     */
    companion object {
        const val DEFAULT_MTU_SIZE = 23
        const val MAX_MTU_SIZE = 517
    }
}
