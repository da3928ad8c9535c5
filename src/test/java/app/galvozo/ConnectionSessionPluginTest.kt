/*
 * Wires a ConnectionSessionPlugin over a ConnectionManager whose SppConnectionFactory delegate
 * always supplies one DeviceCommManager, then connects it to a bonded Robolectric device. It
 * checks that the state reaches CONNECTED, the listener fires once, the manager records the UUID
 * and device, a request sent through the comm manager reaches the socket's sink, and that
 * disconnect empties the manager and ends in DISCONNECTED.
 */
package app.galvozo

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import com.galvozo.devicemanager.DeviceCommManager
import com.galvozo.devicemanager.cmd.request.BluetoothNameRequest
import com.rentenia.sdk.android.api.model.common.Device
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.DeviceModel
import com.rentenia.sdk.android.api.model.config.service.ConnectionService
import com.rentenia.sdk.android.api.model.config.service.DeviceServices
import com.rentenia.sdk.android.devices.interactor.ConnectionState
import connection.ConnectionManager
import connection.SppConnectionFactory
import di.core.Supplier
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/** B4: connecting to the saved headset over SPP (ConnectionSessionPlugin -> ConnectionManager -> SppConnection). */
@RunWith(RobolectricTestRunner::class)
class ConnectionSessionPluginTest {
    @Test
    fun sppConnectReachesConnectedAndSendsCommandsOverTheLink() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        val headset = adapter.getRemoteDevice("00:11:22:33:44:55")
        shadowOf(headset).setBondState(BluetoothDevice.BOND_BONDED)
        val uuid = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb")
        // The device edge: Robolectric's RFCOMM socket (one per test), whose written bytes land in a sink.
        val sink = shadowOf(headset.createRfcommSocketToServiceRecord(uuid)).outputStreamSink
        val commManager = DeviceCommManager()
        // The Supplier returns the same commManager on every get, so a request sent later through
        // that instance is the one expected to go out over the link this factory opens.
        val manager = ConnectionManager(SppConnectionFactory(SppConnectionFactory.Delegate(object : Supplier<DeviceCommManager> {
            override fun get() = commManager
        })))
        val plugin = ConnectionSessionPlugin(manager)
        var connectedCallbacks = 0
        plugin.addConnectionListener { connectedCallbacks++ }
        val config = DeviceConfig(model = DeviceModel.UNKNOWN, features = emptyList(),
            services = DeviceServices(thirdPartyService = ConnectionService.Spp(uuid)))

        // Each wait is bounded: withTimeout throws TimeoutCancellationException when connect or
        // the state wait stalls, so a stuck link fails the test instead of hanging it.
        withTimeout(10_000) { plugin.connect(Device(headset, DeviceModel.UNKNOWN), config) }
        withTimeout(5_000) { plugin.getConnectionState().first { it == ConnectionState.CONNECTED } }
        assertEquals(1, connectedCallbacks)
        assertEquals(uuid, manager.service)
        assertEquals(headset, manager.activeBluetoothDevice)

        // Once connected the comm manager writes its frames to the SPP link.
        commManager.sendRequest(BluetoothNameRequest("Buds X"))
        assertTrue("nothing written to the socket", withTimeout(5_000) {
            // The frame is written asynchronously, so the sink is polled every 20 ms; the loop
            // ends only once bytes arrive, and the 5-second timeout around it caps the wait.
            while (sink.available() == 0) kotlinx.coroutines.delay(20)
            sink.available() > 0
        })

        plugin.disconnect()
        assertTrue(manager.connections.isEmpty())
        withTimeout(5_000) { plugin.getConnectionState().first { it == ConnectionState.DISCONNECTED } }
        // runBlocking returns the block's last value; ending with Unit makes the test method
        // return Unit, which JUnit needs for a test method.
        Unit
    }
}
