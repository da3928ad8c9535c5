/*
 * Caches one AndroidGattCallback per integer id: the first request builds it from the stored
 * Context, later requests reuse it, and removal makes the next request build a fresh one.
 */
package com.rentenia.sdk.android.transport.ble.gatt.callback

import android.bluetooth.BluetoothGattCallback
import android.content.Context

class AndroidGattCallbackProvider(
    private val context: Context
) : IAndroidGattCallbackProvider {

    private val map: HashMap<Int, AndroidGattCallback> = HashMap()

    override fun getGattCallback(id: Int): BluetoothGattCallback {
        return map[id] ?: AndroidGattCallback(context).also {
            map[id] = it
        }
    }

    override fun removeGattCallback(id: Int) {
        map.remove(id)
    }

}
