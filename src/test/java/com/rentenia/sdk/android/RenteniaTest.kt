/*
 * The test runs against Robolectric's Bluetooth adapter, whose state it switches by hand. init is
 * called twice on one SDK object: first with the adapter off, then with it on. Once init has
 * completed, getInteractor is called twice for the same device.
 */
package com.rentenia.sdk.android

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.os.Looper
import com.rentenia.sdk.android.api.model.common.Device
import com.rentenia.sdk.android.api.model.config.DeviceModel
import com.rentenia.sdk.android.testing.configOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** M1: init builds the SDK's Dagger graph, but only completes with Bluetooth on; then a device gets its interactor. */
@RunWith(RobolectricTestRunner::class)
class RenteniaTest {

    @Test
    fun initNeedsBluetoothOnThenStartsADeviceOnce() {
        val app = RuntimeEnvironment.getApplication()
        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(adapter).setState(BluetoothAdapter.STATE_OFF)
        val sdk = Rentenia(app)
        // With the adapter off, init must fail with exactly the message "Bluetooth is off".
        sdk.init().test().assertError { it.message == "Bluetooth is off" }

        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON)
        val started = sdk.init().test()
        shadowOf(Looper.getMainLooper()).idle() // the Bluetooth profile proxies connect on the main looper
        // Waits up to five seconds for the second init to complete.
        started.awaitDone(5, TimeUnit.SECONDS).assertComplete()

        val device = Device(adapter.getRemoteDevice("00:11:22:33:44:55"), DeviceModel.UNKNOWN)
        val interactor = sdk.getInteractor(device, configOf())
        // The interactor carries the model the config was built for, here UNKNOWN.
        assertEquals(DeviceModel.UNKNOWN, interactor.config.model)
        // A second call with a newly built config returns the same instance, so the first
        // interactor is reused for that device.
        assertSame(interactor, sdk.getInteractor(device, configOf()))
    }
}
