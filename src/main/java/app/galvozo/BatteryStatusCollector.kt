/*
 * Adapts a DevicePower flow into a BatteryStatus flow: each value is converted with the session's
 * toBatteryStatus extension and passed straight on to the wrapped collector.
 */
package app.galvozo

import com.galvozo.devicemanager.data.DevicePower
import com.rentenia.sdk.android.api.model.device.BatteryStatus
import kotlinx.coroutines.flow.FlowCollector

internal class BatteryStatusCollector(
    private val collector: FlowCollector<BatteryStatus>,
    private val session: DeviceInformationPlugin
) : FlowCollector<DevicePower> {
    override suspend fun emit(value: DevicePower) {
        val batteryStatus = with(session) { value.toBatteryStatus() }
        collector.emit(batteryStatus)
    }
}
