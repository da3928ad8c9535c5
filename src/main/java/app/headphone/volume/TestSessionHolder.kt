package app.headphone.volume

import android.bluetooth.BluetoothManager
import android.content.Context
import app.bluetooth.isLeAudioConnected
import app.context.ContextProvider
import io.mimi.sdk.core.util.Log

class TestSessionHolder(
    val store: ContextProvider,
) {
    private val log by Log

    /**
     * Any exception from getting the service, the cast or the adapter query is logged and returned
     * as a failed Result, not thrown.
     */
    fun checkLeAudioConnection(): Result<Boolean> =
        runCatching {
            val bluetoothManager = store.context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            bluetoothManager.adapter.isLeAudioConnected()
        }.onFailure {
            log.b("Failed to call BluetoothAdapter.isLEAudioConnected()", it)
        }
}
