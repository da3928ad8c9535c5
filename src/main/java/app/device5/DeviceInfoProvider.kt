/*
 * Implements DeviceConnection on top of api.device. connect resolves a UUID from the device ID
 * list, falling back to the single device ID. disconnect reads the battery status once.
 * observeBatteryStatus wraps the Rx stream as a Flow and passes it through FilteredFlow. Both the
 * disconnect result and the observed events carry batteryAvailable as the flag. getDeviceInfo only
 * uses the constructor values.
 */
package app.device5

import kotlinx.coroutines.flow.Flow
import app.logging.Logger2
import com.rentenia.sdk.android.api.external.Api
import com.rentenia.sdk.android.api.model.device.DeviceInfo
import com.rentenia.sdk.android.api.model.feature.DeviceID
import com.rentenia.sdk.android.api.model.feature.Gender
import device.battery.AppKitDeviceInfo
import device.battery.BatteryEvent
import device.battery.DeviceConnection
import rxflow.createFlow
import app.util4.deliverConcatenated
import kotlinx.coroutines.rx3.await
import java.util.UUID

class DeviceInfoProvider(
    private val deviceName: String?,
    private val deviceInfo: DeviceInfo,
    private val manufacturerOverride: String?,
    private val batteryAvailable: Boolean,
    private val ownerFlag: Boolean,
    private val api: Api,
) : DeviceConnection {
    override suspend fun connect(): UUID {
        var deviceIdList: List<DeviceID>? = null
        // A failed list fetch is logged through deliverConcatenated and swallowed. The list stays
        // null, so the fallback below runs.
        try {
            deviceIdList =
                this.api.device.deviceIDList.await()
        } catch (ex: Exception) {
            deliverConcatenated("Device details getUniqueId | ", ex.message.toString(), Logger2.instance)
        }

        // Gender preference is LEFT, then RIGHT, then OTHER, taking the first match in list order.
        // For example, [RIGHT a, LEFT b] selects b. An empty list or no matching gender gives
        // null.
        val selectedDevice = (deviceIdList?.firstOrNull({ it.gender == Gender.LEFT })
            ?: deviceIdList?.firstOrNull({ it.gender == Gender.RIGHT }))
            ?: deviceIdList?.firstOrNull({ it.gender == Gender.OTHER })

        val selectedId = selectedDevice?.id
        // In the fallback, UUID.fromString throws IllegalArgumentException if the string is not in
        // UUID form, and await errors are not caught here.
        return if (selectedId != null) selectedId else UUID.fromString(
            this.api.device.deviceID.await()
        )
    }

    override suspend fun disconnect(): BatteryEvent {

        val batteryStatus =
            this.api.device.batteryStatus.await()
        return EnabledCapabilitiesProvider.scopeInstance.createBatteryLevelSelector(
            batteryStatus, this.batteryAvailable, false, false
        )
    }

    override fun getDeviceInfo(): AppKitDeviceInfo {
        // Throws NullPointerException if deviceName was null. A non-null manufacturerOverride
        // replaces deviceInfo.manufacturer.
        return AppKitDeviceInfo(
            this.deviceName!!,
            this.deviceInfo.chip,
            this.manufacturerOverride ?: this.deviceInfo.manufacturer,
            this.deviceInfo.model,
            this.batteryAvailable,
            this.ownerFlag
        )
    }

    override fun observeBatteryStatus(): Flow<BatteryEvent> {
        val device = this.api.device
        val flow = device.observeBatteryStatus(15000L).createFlow()
        @Suppress("UNCHECKED_CAST")
        return FilteredFlow(flow, this.batteryAvailable, device) as Flow<BatteryEvent>
    }
}
