/*
 * Checks that AndroidGattCallback registers a receiver for Bluetooth adapter state changes when a
 * GATT connection comes up, and removes it when the connection drops. It does this by counting the
 * shadow application's receivers for that intent.
 */
package com.rentenia.sdk.android.transport.ble.gatt.callback

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothGatt

@RunWith(RobolectricTestRunner::class)
class AndroidGattCallbackTest {

    @Test
    fun disconnectUnregistersTheAdapterStateReceiver() {
        val app = RuntimeEnvironment.getApplication()
        val adapterState = Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
        // Counts the receivers first, since others may already be registered; only the difference
        // is checked.
        val before = shadowOf(app).getReceiversForIntent(adapterState).size
        val gatt = ShadowBluetoothGatt.newInstance(ShadowBluetoothDevice.newInstance("00:11:22:33:44:55"))
        val callback = AndroidGattCallback(app)

        callback.onConnectionStateChange(gatt, 0, BluetoothProfile.STATE_CONNECTED)
        assertEquals(before + 1, shadowOf(app).getReceiversForIntent(adapterState).size)
        // Going back to the starting count shows that the receiver registered on connect is the
        // one removed.
        callback.onConnectionStateChange(gatt, 0, BluetoothProfile.STATE_DISCONNECTED)
        assertEquals(before, shadowOf(app).getReceiversForIntent(adapterState).size)
    }
}
