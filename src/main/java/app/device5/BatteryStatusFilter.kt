/*
 * Turns each incoming battery status into one event built by createBatteryLevelSelector and emits
 * it downstream. When filterFlag is true the flag is passed through with both trailing booleans
 * false. Otherwise deviceApi.deviceInfo is awaited for every status, and the trailing booleans are
 * chosen from the device's gender and whether snPartner is empty.
 */
package app.device5

import com.rentenia.sdk.android.api.external.DeviceApi
import com.rentenia.sdk.android.api.model.device.BatteryStatus
import com.rentenia.sdk.android.api.model.device.DeviceInfo
import com.rentenia.sdk.android.api.model.feature.Gender
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.rx3.await

class BatteryStatusFilter(
    private val downstream: FlowCollector<Any?>,
    private val filterFlag: Boolean,
    private val deviceApi: DeviceApi,
) : FlowCollector<Any?> {
    override suspend fun emit(status: Any?) {
        // The cast throws for anything that is not a BatteryStatus, null included, so the upstream
        // must emit only BatteryStatus values.
        val batteryStatus = status as BatteryStatus
        if (filterFlag) {
            downstream.emit(
                EnabledCapabilitiesProvider.scopeInstance.createBatteryLevelSelector(
                    batteryStatus, filterFlag, false, false
                )
            )
        } else {
            // This suspends the collector until the Rx result arrives, and a failure propagates
            // out of emit.
            val deviceInfo: DeviceInfo = deviceApi.deviceInfo.await()
            // Both branches below test this flag, whatever the gender. LEFT with an empty partner
            // gives (false, false, true), and RIGHT with an empty partner gives (false, true,
            // false). A non-empty partner or another gender gives (false, false, false).
            val isLeftEmpty = deviceInfo.snPartner.length == 0
            val event =
                if (deviceInfo.genderEnum == Gender.LEFT && isLeftEmpty) {
                    EnabledCapabilitiesProvider.scopeInstance.createBatteryLevelSelector(
                        batteryStatus, false, false, true
                    )
                } else if (deviceInfo.genderEnum == Gender.RIGHT && isLeftEmpty) {
                    EnabledCapabilitiesProvider.scopeInstance.createBatteryLevelSelector(
                        batteryStatus, false, true, false
                    )
                } else {
                    EnabledCapabilitiesProvider.scopeInstance.createBatteryLevelSelector(
                        batteryStatus, false, false, false
                    )
                }
            downstream.emit(event)
        }
    }
}
