/*
 * Exposes GATT connection events as a Flowable for subscribers tracking the link.
 */
package com.rentenia.sdk.android.transport.ble.gatt.callback

import com.rentenia.sdk.android.transport.ble.gatt.GattEvent
import io.reactivex.rxjava3.core.Flowable

interface GattConnectionCallbacks {

    val connectionChangedFlowable: Flowable<GattEvent.Connection>

}
