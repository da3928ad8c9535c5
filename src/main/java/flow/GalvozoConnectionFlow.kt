package flow

import app.bluetooth.scan.Success
import app.galvozo.GalvozoDiscovery
import com.galvozo.devicemanager.models.DeviceBeacon
import com.rentenia.sdk.android.api.model.config.DataRange
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.scanAttribute.IdScanAttribute
import com.rentenia.sdk.android.bluetooth.ScanResult.SupportedDevice
import com.rentenia.sdk.android.logger.SdkLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import matching.ScanConfigHolder

/**
 * The Galvozo discovery's matching step over the scan events of [upstream]; [kind] is the variant
 * number its call site passes (2: GalvozoDiscovery.startDiscovery).
 *
 * Each successful scan result whose manufacturer-specific data is a Galvozo device beacon is read
 * as a [DeviceBeacon] and matched against [scanConfigs]: the first config whose plug-in attributes
 * hold the beacon's model id ("modelIdRange", "modelId") wins, and the result goes on as a
 * [SupportedDevice] of the beacon's Bluetooth address (through the discovery's adapter). Beacons
 * with no matching config are only logged; failures and the stop event pass nothing on.
 */
class GalvozoConnectionFlow(
    private val upstream: Flow<*>,
    private val scanConfigs: ScanConfigHolder,
    private val discovery: GalvozoDiscovery,
    private val kind: Int,
) : Flow<SupportedDevice> {

    override suspend fun collect(collector: FlowCollector<SupportedDevice>) {
        upstream.collect { event ->
            if (event is Success) {
                val result = event.result
                val beacon = beaconOf(result) ?: return@collect
                val config = matchingConfig(beacon)
                if (config == null) {
                    SdkLog.e("Failed to match any configuration for device ${beacon.btAddress}")
                } else {
                    collector.emit(
                        SupportedDevice(
                            discovery.bluetoothAdapter.getRemoteDevice(beacon.btAddress)!!,
                            config,
                            result.scanRecord
                        )
                    )
                }
            }
        }
    }

    /** The device beacon in the result's manufacturer-specific data, or null when it holds none. */
    private fun beaconOf(result: android.bluetooth.le.ScanResult): DeviceBeacon? {
        val data = result.scanRecord?.manufacturerSpecificData ?: return null
        for (index in 0 until data.size()) {
            val bytes = data.valueAt(index)
            if (DeviceBeacon.isDeviceBeacon(bytes)) {
                return DeviceBeacon(result.device, result.rssi, bytes)
            }
        }
        return null
    }

    /**
     * The first config that matches wins. A config with no plugin attributes never matches; one
     * with attributes but without "modelIdRange" or "modelId" fails the cast and throws.
     */
    private fun matchingConfig(beacon: DeviceBeacon): DeviceConfig? = scanConfigs.configs.firstOrNull { deviceConfig ->
        deviceConfig.pluginConfig?.attributes?.let { attrs ->
            IdScanAttribute(attrs["modelIdRange"] as DataRange, attrs["modelId"] as ByteArray).match(beacon.beaconData)
        } ?: false
    }
}
