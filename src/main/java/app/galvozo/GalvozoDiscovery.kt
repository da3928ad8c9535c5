/*
 * Starts and stops Bluetooth scanning for Galvozo devices. startDiscovery keeps only configs whose
 * manufacturer name contains "Galvozo", and this match is case-sensitive. It then wraps the
 * scanner's callback flow in a chain of flow stages that ends in GalvozoConnectionFlow, which
 * receives the matching configs and this discovery object. stopDiscovery closes whichever callback
 * the shared ScannerHolder currently holds, so start and stop act on the same scanner.
 */
package app.galvozo

import android.bluetooth.BluetoothAdapter
import com.rentenia.sdk.android.api.external.plugin.CorePluginDiscovery
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.bluetooth.ScanResult
import flow.GalvozoConnectionFlow
import kotlinx.coroutines.flow.Flow
import app.flow2.FlowUtils
import app.battery2.FlowMapper
import matching.ScanConfigHolder
import scan.FindContinuation
import app.bluetooth.scan.ScanCollector
import app.bluetooth.scan.ScannerHolder
import mimi.sdk.flow.FlowWrapper

class GalvozoDiscovery(
    val bluetoothAdapter: BluetoothAdapter,
    private val scanner: ScannerHolder,
    private val predicateFactory: FindContinuation
) : CorePluginDiscovery {

    /**
     * Only configs whose manufacturer name contains "Galvozo" are kept, and a null manufacturer
     * counts as empty, so it is dropped. If nothing is left, this throws IllegalArgumentException
     * instead of returning a flow.
     */
    override fun startDiscovery(configs: List<DeviceConfig>): Flow<ScanResult.SupportedDevice> =
        configs.filter { deviceConfig ->
            deviceConfig.model.manufacturer?.manufacturerName.orEmpty().contains("Galvozo")
        }
            .takeIf(List<DeviceConfig>::isNotEmpty)?.let { galvozoConfigs ->
            val scanPredicate = ScanConfigHolder(11, galvozoConfigs)
            // Each startDiscovery call builds a new chain over the same ScannerHolder. The stages
            // are FlowUtils.limit, then FlowMapper, then FlowWrapper, with each one wrapping the
            // one before it.
            FlowUtils.limit(FlowUtils.callbackFlow(ScanCollector(scanner, null)), 100)
                .let { FlowMapper(it, 12) }
                .let { FlowWrapper(it, 11) }
                .let { GalvozoConnectionFlow(it, scanPredicate, this, 2) }
        } ?: throw IllegalArgumentException("Galvozo configs are empty.")

    override fun stopDiscovery() {
        // When no callback is active, the safe call skips close and stopping does nothing.
        scanner.activeCallback?.close()
    }

}
