/*
 * Checks that the Bluetooth-off screen's view model reports off while the adapter is disabled and
 * then follows adapter-state broadcasts. The initial off state comes from the shadow adapter. Each
 * later change is sent as an ACTION_STATE_CHANGED broadcast and is delivered by idling the main
 * looper.
 */
package bluetoothoff

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import bluetooth.BluetoothConnectionLiveData
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BluetoothOffViewModelTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Broadcast receivers run on the main looper, so the new state reaches the view model only
     * after idle().
     */
    private fun adapterState(state: Int) {
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun screenStaysWhileBluetoothIsOffAndContinuesOnceItIsOn() {
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(false)
        val vm = BluetoothOffViewModel(BluetoothConnectionLiveData(app))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(vm.bluetoothStateIsOff.value)

        adapterState(BluetoothAdapter.STATE_ON)
        assertFalse(vm.bluetoothStateIsOff.value)

        // TURNING_OFF already counts as off, not only STATE_OFF.
        adapterState(BluetoothAdapter.STATE_TURNING_OFF)
        assertTrue(vm.bluetoothStateIsOff.value)
    }
}
