/*
 * Sends device info request 0x0e through the context's client and suspends until sendAndAwait
 * returns.
 */
package ota

import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest

internal class DeviceInfoRequestJob(private val context: DeviceCommContext) {
    suspend operator fun invoke() {

        context.deviceCommManager.sendAndAwait(
            DeviceInfoRequest(0x0e)
        )
    }
}
