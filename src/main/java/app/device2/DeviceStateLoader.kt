/*
 * Runs BatteryStatusProvider as a withContext body on the repository's dispatcher to obtain a
 * flow, then wraps that flow in a FlowMapper with the fixed argument 3.
 */
package app.device2

import app.battery2.BatteryStatusProvider
import app.battery2.DataHandler2
import app.battery2.FlowMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class DeviceStateLoader(val deviceRepository: DataHandler2) {

    suspend fun loadDeviceState(): FlowMapper {
        val flow = withContext(
            deviceRepository.dispatcherProvider.dispatcher,
            BatteryStatusProvider(deviceRepository, null) as suspend CoroutineScope.() -> Flow<*>,
        )
        return FlowMapper(flow, 3)
    }
}
