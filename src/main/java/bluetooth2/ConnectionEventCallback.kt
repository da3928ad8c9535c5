/*
 * RCSP event callback that resumes one waiting coroutine when the given device reports a
 * connection with status 1, then unregisters itself.
 */
package bluetooth2

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import com.rentenia.sdk.android.logger.SdkLog
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ConnectionEventCallback(
    val device: BluetoothDevice,
    val continuation: CancellableContinuation<Unit>,
    val manager: ConnectionManager,
) : BTRcspEventCallback() {
    @SuppressLint("MissingPermission")
    override fun onConnection(callbackDevice: BluetoothDevice, status: Int) {
        SdkLog.d("JL doConnect $status")
        if (callbackDevice.address == device.address && status == 1) {
            // Skips resuming a continuation that is already resumed or cancelled, since resuming
            // twice would throw. Events for other devices or statuses leave the callback
            // registered.
            if (continuation.isActive) {
                continuation.resume(Unit)
                manager.controller.removeBTRcspEventCallback(this)
            }
        }
    }
}
