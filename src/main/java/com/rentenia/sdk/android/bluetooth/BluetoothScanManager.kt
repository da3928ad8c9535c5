/*
 * Combines BLE and SPP scanning into one Observable of ScanResult, behind the permission and
 * Location checks in startInternalScan. A config scan also merges every registered plugin
 * discovery, converting each Flow through rxScope and saving each found device to the repository
 * before emitting it; disposing that stream calls stopDiscovery on the registered plugins. An
 * all-devices scan uses only the two interactors, with no configs.
 */
package com.rentenia.sdk.android.bluetooth

import android.Manifest
import android.content.Context
import androidx.annotation.VisibleForTesting
import com.rentenia.sdk.android.api.external.plugin.CorePluginDiscovery
import com.rentenia.sdk.android.api.model.common.Device
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.bluetooth.usecase.BleScanningInteractor
import com.rentenia.sdk.android.bluetooth.usecase.ScannedDevicesRepository
import com.rentenia.sdk.android.bluetooth.usecase.SppScanningInteractor
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.utils.PermissionChecker
import calrelix.CoroutineRxScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import io.reactivex.rxjava3.core.Observable as p_2

class BluetoothScanManager @Inject internal constructor(
    private val sppScanningInteractor: SppScanningInteractor,
    private val bleScanningInteractor: BleScanningInteractor,
    private val scannedDevicesRepository: ScannedDevicesRepository,
    private val context: Context,
    private val rxScope: CoroutineRxScope,
){

    /**
     * Shared by startConfigsScan and the dispose loops; being a set, registering the same plugin
     * twice keeps one entry.
     */
    private val discoveryPlugins: MutableSet<CorePluginDiscovery> = mutableSetOf()

    companion object {
        /** The dispose step of a config scan: stops every registered plugin discovery. */
        @JvmStatic
        fun stopPluginDiscoveries(manager: BluetoothScanManager) {
            for (plugin in manager.discoveryPlugins) {
                plugin.stopDiscovery()
            }
        }

        // Passed as the second argument to both interactors in config scans only; the all-devices
        // scan omits it.
        internal const val RSSI = -100
    }

    fun startScan(options: ScanOptions): p_2<ScanResult> {
        return when (options) {
            is ScanOptions.DeviceConfigs -> startConfigsScan(options.configs)
            ScanOptions.AllDevices -> startRegularScan()
        }
    }

    private fun startConfigsScan(configs: List<DeviceConfig>): p_2<ScanResult> {
        val coreScans = p_2.merge(
            bleScanningInteractor.startScan(configs, RSSI),
            sppScanningInteractor.startScan(configs, RSSI)
        )

        val internalScans = startInternalScan(coreScans)

        // The set is read now, when startScan is called, so plugins registered later are not part
        // of this scan.
        val externalPluginScans = discoveryPlugins.map { pluginDiscovery: CorePluginDiscovery ->
            val pluginDiscoveryFlow: Flow<ScanResult.SupportedDevice> =
                pluginDiscovery.startDiscovery(configs)

            rxScope.flowToObservable(pluginDiscoveryFlow)
        }

        return internalScans.mergeWith(
            p_2.merge(externalPluginScans)
                .flatMap { externalResult: ScanResult.SupportedDevice ->
                    scannedDevicesRepository.saveConfig(
                        Device(
                            externalResult.bluetoothDevice,
                            externalResult.model
                        )
                    )
                        .map {
                            return@map externalResult
                        }
                })
            .doOnDispose {
                // Reads the set at dispose time, so it also stops plugins registered after the
                // scan began and skips ones removed since.
                for (plugin in discoveryPlugins) {
                    plugin.stopDiscovery()
                }
            }
    }

    private fun startRegularScan(): p_2<ScanResult> {
        val scans = p_2.merge(
            bleScanningInteractor.startScan(emptyList()),
            sppScanningInteractor.startScan(emptyList())
        )
        return startInternalScan(scans)
    }

    fun getDevice(bluetoothAddress: String): Device? {
        return scannedDevicesRepository.getDevice(bluetoothAddress)
    }

    @VisibleForTesting
    fun startInternalScan(
        observable: p_2<ScanResult>,
    ): p_2<ScanResult> {
        // Checks run when this method is called, not on subscription, and each failure overwrites
        // the message, so only the last failing one is reported: with fine location missing and
        // Location off, the error asks to turn Location on.
        var errorMessage: String? = null
        if (!PermissionChecker.checkPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                maxSdkVersion = 30
            )
        ) {
            errorMessage = "Please grant ACCESS_COARSE_LOCATION"
        }
        if (!PermissionChecker.checkPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION,
                maxSdkVersion = 30
            )
        ) {
            errorMessage = "Please grant ACCESS_FINE_LOCATION"
        }
        if (!PermissionChecker.checkPermission(
                context,
                Manifest.permission.BLUETOOTH_SCAN,
                requiredSdk = 31
            )
        ) {
            errorMessage = "Please grant BLUETOOTH_SCAN"
        }
        if (!PermissionChecker.checkLocationIsOn(context)) {
            errorMessage = "Please turn ON Location Services"
        }

        return errorMessage?.let {
            // On an error the given observable is never subscribed, so no scanning starts.
            p_2.error(MsdkException(it))
        } ?: observable
    }

    fun registerPlugin(plugin: CorePluginDiscovery) {
        discoveryPlugins.add(plugin)
    }

    fun unregisterPlugin(plugin: CorePluginDiscovery) {
        // Removal affects scans started afterwards, and a running scan's dispose step will then
        // skip this plugin.
        discoveryPlugins.remove(plugin)
    }
}
