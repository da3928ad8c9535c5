/*
 * Checks that the Dagger factory of BluetoothModule gives a null LE scanner when the adapter is
 * off and BLE scanning is not always available.
 */
package com.rentenia.sdk.android.di.modules

import android.bluetooth.BluetoothManager
import android.content.Context
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BluetoothModuleTest {

    @Test
    fun scannerIsProvidedAsNullWhileBluetoothIsOff() {
        val app = RuntimeEnvironment.getApplication()
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(false)
        shadowOf(adapter).setBleScanAlwaysAvailable(false)

        // Calls the generated static factory method directly with a new module, without building a
        // component.
        assertNull(BluetoothModule_GetLEScannerFactory.getLEScanner(BluetoothModule(), adapter))
    }
}
