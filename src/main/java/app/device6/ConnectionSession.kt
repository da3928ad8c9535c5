/*
 * Connects and disconnects a device for the core SDK through the shared ConnectionManager.
 * Connecting stores the device and config on the manager, then asks its controller to connect on
 * the connection dispatcher. Disconnecting asks the controller first and then clears the stored
 * device. The connection state is the manager's flow.
 */
package app.device6

import com.rentenia.sdk.android.api.external.plugin.CorePluginSession
import com.rentenia.sdk.android.api.model.common.Device
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.logger.SdkLog
import connection.ConnectionDispatcher
import bluetooth2.ConnectionManager
import kotlinx.coroutines.withContext

/**
 * Core session required to connect and disconnect.
 */
class ConnectionSession(private val connectionManager: ConnectionManager) : CorePluginSession() {
    private val connectionState = connectionManager.connectionStateFlow

    override suspend fun doConnect(device: Device, config: DeviceConfig) {
        SdkLog.d("doConnect $this")
        connectionManager.device = device
        connectionManager.config = config

        val bluetoothDevice = device.bluetoothDevice
        withContext(ConnectionDispatcher.context) {
            connectionManager.controller.connectDevice(bluetoothDevice)
        }
    }

    override suspend fun doDisconnect() {
        SdkLog.d("doDisconnect $this")
        // Reads the stored device, so this must run before the device is cleared below; with no
        // stored device, null is passed to the controller.
        connectionManager.controller.disconnectDevice(connectionManager.device?.bluetoothDevice)
        withContext(ConnectionDispatcher.context) {
            connectionManager.device = null
        }
    }

    override fun getConnectionState() = connectionState
}
