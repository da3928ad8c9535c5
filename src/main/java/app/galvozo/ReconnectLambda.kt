/*
 * Reconnects the plugin's active Bluetooth device. It resolves the device by its address through
 * profilesInteractor, then calls connect on deviceConnectionManager with that device and the
 * manager's service UUID.
 */
package app.galvozo

import android.bluetooth.BluetoothDevice
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

internal class ReconnectLambda(private val plugin: FotaPluginImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        plugin.run {
            val deviceAddress = deviceConnectionManager.activeBluetoothDevice.address
            val device: BluetoothDevice = profilesInteractor.awaitDevice(deviceAddress)
            val service: UUID = deviceConnectionManager.service
            deviceConnectionManager.connect(device, service)
        }
    }
}
