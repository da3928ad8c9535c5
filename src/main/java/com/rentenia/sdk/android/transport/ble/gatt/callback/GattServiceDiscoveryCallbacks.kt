package com.rentenia.sdk.android.transport.ble.gatt.callback

import reactive.Flowable

/**
 * Exposes the results of service discovery as a single stream.
 */
interface GattServiceDiscoveryCallbacks {
    val serviceDiscoveryFlowable: Flowable
}
