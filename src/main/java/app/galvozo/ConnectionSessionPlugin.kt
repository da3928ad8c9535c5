/*
 * Opens and closes SPP links through a shared ConnectionManager. doConnect checks the config,
 * stores the SPP service from thirdPartyService on the manager, then connects the device's
 * Bluetooth device with it. doDisconnect disconnects every connection the manager holds and then
 * empties its map. The reported connection state is the manager's connectionStates, read once when
 * the plugin is built.
 */
package app.galvozo

import com.rentenia.sdk.android.api.external.plugin.CorePluginSession
import com.rentenia.sdk.android.api.model.common.Device
import com.rentenia.sdk.android.api.model.config.ConnectionServiceType
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.service.ConnectionService
import connection.ConnectionManager
import connection.SppConnection

class ConnectionSessionPlugin(private val connectionManager: ConnectionManager) : CorePluginSession() {

    override suspend fun doConnect(device: Device, config: DeviceConfig) {
        // Any primary connection type other than SPP is rejected before the manager is changed.
        if (config.primaryConnectionServiceType != ConnectionServiceType.SPP) {
            throw IllegalArgumentException("This connectionFactory plugin only supports SPP")
        }

        // uuid from device config
        connectionManager.service = when (val service =
            config.services.thirdPartyService ?: throw IllegalArgumentException("Configuration services haven't provided the required thirdPartyService.")) {
            is ConnectionService.Spp -> service.service
            else -> error("SPP service is not specified in config list: \n ${config.services.serviceList.joinToString("\n")}")
        }

        // The service is assigned first so that this call uses the value just chosen from the
        // config.
        connectionManager.connect(device.bluetoothDevice, connectionManager.service)
    }

    override suspend fun doDisconnect() {
        connectionManager.connections.values.forEach {
            (it as SppConnection).disconnect()
        }
        // The map is cleared only after every entry has been disconnected.
        connectionManager.connections.clear()
    }

    private val connectionState = connectionManager.connectionStates

    override fun getConnectionState() = connectionState
}
