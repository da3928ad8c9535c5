/*
 * Asks the device for its status with info request 0x0d, suspending until the client's
 * sendAndAwait returns.
 */
package ota

import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest

internal class DeviceStatusRequestJob(
    private val context: DeviceCommContext,
) {
    suspend operator fun invoke() {
        context.deviceCommManager.sendAndAwait(DeviceInfoRequest(0x0d))
    }
}
