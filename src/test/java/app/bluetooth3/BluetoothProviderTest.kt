/*
 * Checks that the provider supplies null as the scanner when the phone's Bluetooth adapter is off
 * and BLE scanning is not always available. Robolectric's shadow adapter sets up both conditions.
 */
package app.bluetooth3

import android.bluetooth.BluetoothManager
import android.content.Context
import com.rentenia.sdk.android.di.modules.BluetoothModule
import di.core.Supplier
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BluetoothProviderTest {

    @Test
    fun scannerIsSuppliedAsNullWhileBluetoothIsOff() {
        val app = RuntimeEnvironment.getApplication()
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        // Both switches are off, so neither an enabled adapter nor always-available BLE scanning
        // can yield a scanner.
        shadowOf(adapter).setEnabled(false)
        shadowOf(adapter).setBleScanAlwaysAvailable(false)

        assertNull(BluetoothProvider(BluetoothModule(), Supplier { adapter }, 1).get())
    }
}
