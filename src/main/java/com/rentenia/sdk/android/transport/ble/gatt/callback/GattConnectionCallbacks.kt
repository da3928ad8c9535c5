package com.rentenia.sdk.android.transport.ble.gatt.callback

import reactive.Flowable

/**
 * Exposes changes in connection state as a single stream.
 */
interface GattConnectionCallbacks {

    val connectionChangedFlowable: Flowable

}
