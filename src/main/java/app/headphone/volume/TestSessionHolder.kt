/*
 * Reports whether the Bluetooth adapter has an LE Audio connection, using the app context's
 * BluetoothManager; any exception, such as a failed cast, is logged and returned as a failed
 * Result rather than thrown.
 */
package app.headphone.volume

import android.bluetooth.BluetoothManager
import android.content.Context
import app.audio7.isLeAudioConnected
import app.state.AppContextHolder
import io.mimi.sdk.core.util.Log

class TestSessionHolder(
    val store: AppContextHolder,
) {
    private val log by Log

    fun checkLeAudioConnection(): Result<Boolean> =
        runCatching {
            val bluetoothManager = store.context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            isLeAudioConnected(bluetoothManager.adapter)
        }.onFailure {
            log.e("Failed to call BluetoothAdapter.isLEAudioConnected()", it)
        }
}
