/*
 * Forwards OTA requests to a Bluetooth client: requests with a callback go straight to its
 * deviceCommManager, and those without go through the client's own sendRequest.
 */
package ota

import com.galvozo.devicemanager.DeviceCommManager
import com.galvozo.devicemanager.cmd.Request
import connection.BluetoothClient
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Intermediates packets between OtaManager and Device
 */
class DeviceRequestDelegate(
    private val client: BluetoothClient,
) : OtaRequestDelegate {
    /**
     * Starts at OtaTimeouts.timeoutMillis. ThrottlingRetryCallback raises it on each retry, and
     * FirmwareUpdater.close sets it back.
     */
    var throttleUntil: Duration = OtaTimeouts.timeoutMillis.milliseconds

    override fun sendRequest(request: Request, callback: DeviceCommManager.RequestCallback) {
        client.deviceCommManager.sendRequest(request, callback)
    }

    override fun sendRequest(request: Request) {
        client.sendRequest(request)
    }
}
