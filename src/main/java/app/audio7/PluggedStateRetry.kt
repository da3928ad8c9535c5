package app.audio7

import android.content.Context
import android.os.Build
import kotlinx.coroutines.delay

/**
 * Polls for a connected Bluetooth headset until one is found or the attempts run out,
 * then reports the result to the [monitor].
 */
internal class PluggedStateRetry(
  private val context: Context,
  private val monitor: HeadsetStateMonitor,
) {

  suspend fun run() {
    // Wait before the first check
    delay(500)

    val maxRetries = 20
    val delayMs = 500L
    var attempts = 0
    var bluetoothConnected: Boolean
    while (true) {
      bluetoothConnected =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
          // From Android 12 a missing connect permission counts as not connected rather than
          // querying the adapter.
          hasBluetoothConnectPermission(context) && monitor.hasBluetoothHeadset()
        else
          monitor.hasBluetoothHeadset()

      // At most 20 checks 500 ms apart after the first 500 ms wait, so about 10 s before giving
      // up.
      if (bluetoothConnected || ++attempts >= maxRetries) break

      delay(delayMs)
    }

    // Null leaves wired and USB unchanged; force is false, so the listener hears only an actual
    // change.
    monitor.updateConnectionState(null, null, bluetoothConnected, false)
  }

}
