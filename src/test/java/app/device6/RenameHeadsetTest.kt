@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.device6

import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import app.telvavio.RcspCommandManager
import com.jieli.bluetooth.bean.BluetoothOption
import com.jieli.bluetooth.impl.rcsp.RCSPController
import com.rentenia.sdk.android.exceptions.MsdkException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * K2 on the default brand's JieLi headset: the plug-in's rename (DeviceInformationPlugin.setName)
 * over the vendor SDK's stand-in stores the name on the headset; a blank name is refused with the
 * device's bad status, as an error of the call.
 */
@RunWith(RobolectricTestRunner::class)
class RenameHeadsetTest {

    @Test
    fun renameStoresTheNameAndABlankOneFails() {
        val app = RuntimeEnvironment.getApplication()
        val headset = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.getRemoteDevice("00:11:22:33:44:55")
        RCSPController.init(app, BluetoothOption())
        val controller = RCSPController.getInstance()
        controller.connectDevice(headset)
        shadowOf(Looper.getMainLooper()).idle()
        val plugin = DeviceInformationPlugin(controller, RcspCommandManager(controller))

        runBlocking { plugin.setName("Studio Buds") }
        assertEquals("Studio Buds", controller.bluetoothManager.headset.name)

        try {
            runBlocking { plugin.setName(" ") }
            fail("blank name accepted")
        } catch (e: MsdkException) {
            assertEquals("configDeviceName failed: Device reply a bad status: 1", e.message)
        }
        assertEquals("Studio Buds", controller.bluetoothManager.headset.name)
    }
}
