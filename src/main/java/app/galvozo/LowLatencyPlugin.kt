/*
 * Reads and sets the device's latency mode through the Bluetooth client, translating between the
 * SDK's LatencyMode and a numeric work-mode value.
 */
package app.galvozo

import com.galvozo.devicemanager.cmd.request.WorkModeRequest
import com.rentenia.sdk.android.api.external.plugin.CorePluginLowLatency
import com.rentenia.sdk.android.api.model.latency.LatencyMode
import connection.BluetoothClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class LowLatencyPlugin(
    private val client: BluetoothClient
): CorePluginLowLatency {
    /**
     * Waits for the first work-mode value; only 1 reads as PERMANENTLY, and any other number reads
     * as OFF.
     */
    override suspend fun getMode(): LatencyMode {
        // work mode
        return client.findFlow<Int>(8).map {
            when (it) {
                1 -> LatencyMode.PERMANENTLY
                else -> LatencyMode.OFF
            }
        }.first()
    }
    /**
     * ON and PERMANENTLY both send 1, so a mode set as ON reads back as PERMANENTLY.
     */
    override suspend fun setMode(latencyMode: LatencyMode) {
        client.sendAndAwait(WorkModeRequest(
            when (latencyMode) {
                LatencyMode.OFF -> 0
                LatencyMode.ON -> 1
                LatencyMode.PERMANENTLY -> 1
            }.toByte()
        ))
    }
}
