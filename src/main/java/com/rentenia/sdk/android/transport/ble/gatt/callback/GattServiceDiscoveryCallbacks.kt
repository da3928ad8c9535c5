/*
 * Exposes service-discovery events as a Flowable for consumers to subscribe to.
 */
package com.rentenia.sdk.android.transport.ble.gatt.callback

import com.rentenia.sdk.android.transport.ble.gatt.GattEvent
import io.reactivex.rxjava3.core.Flowable

interface GattServiceDiscoveryCallbacks {
    val serviceDiscoveryFlowable: Flowable<GattEvent.ServiceDiscovery>
}
