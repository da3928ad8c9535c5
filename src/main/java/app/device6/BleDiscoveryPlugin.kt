/*
 * Runs a BLE scan as a cold Flow of supported devices, with BleScanCallback pushing matching
 * devices into the flow's channel. Only one scan callback is held at a time. Each new collection
 * first stops the previous scan, and closing, cancelling or failing the flow stops the scan again
 * through stopDiscovery.
 */
package app.device6

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Build
import androidx.core.content.ContextCompat
import com.rentenia.sdk.android.api.external.plugin.CorePluginDiscovery
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.bluetooth.ScanResult
import com.rentenia.sdk.android.logger.L
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch

internal class BleDiscoveryPlugin(private val context: Context, private val bluetoothAdapter: BluetoothAdapter) :
    CorePluginDiscovery {
    private var scanCallback: BleScanCallback? = null

    public override fun startDiscovery(configs: List<DeviceConfig>): Flow<ScanResult.SupportedDevice> {
        return callbackFlow<ScanResult.SupportedDevice> {
            stopDiscovery()
            scanCallback = BleScanCallback(configs, this@BleDiscoveryPlugin, this)
            // From Android 12 (API 31) on, the flow ends with an exception before any scan starts
            // unless BLUETOOTH_SCAN is granted. checkSelfPermission returns 0 when the permission
            // is granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.BLUETOOTH_SCAN
                ) != 0
            ) {
                close(
                    Exception("BLUETOOTH_SCAN is required")
                )
                // Returning without awaitClose is allowed here only because the channel was
                // already closed just above.
                return@callbackFlow
            }
            bluetoothAdapter.getBluetoothLeScanner().startScan(scanCallback)
            awaitClose {
                stopDiscovery()
            }
        }.catch { error ->
            stopDiscovery()
            throw error
        }
    }

    public override fun stopDiscovery() {
        L.d("stopDiscovery in plugin")
        val callback = scanCallback
        if (callback != null) {
            try {
                L.d("stopDiscoveryInternal in plugin")
                bluetoothAdapter.getBluetoothLeScanner().stopScan(callback)
            } catch (e: Exception) {
                L.e("Error stopping discovery", e)
            }
            // Clearing the field makes repeated calls no-ops until a new scan starts.
            scanCallback = null
        }
    }
}
