/*
 * Handles RCSP init results for the manager's current device. Status 20481 starts a bounded
 * reconnect on the IO dispatcher. That reconnect bonds the device if needed, waits for the bond,
 * calls connectDevice and then suspends until ConnectionEventCallback sees the connection. Status
 * 0 clears the retry state.
 */
package bluetooth2

import android.bluetooth.BluetoothDevice
import com.rentenia.sdk.android.logger.SdkLog
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspCallback
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/** Bonding and connecting to the JieLi headset run off the main thread. */
private val connectionDispatcher = Dispatchers.IO

class RcspInitCallback(
    private val manager: ConnectionManager,
) : OnRcspCallback() {

    override fun onRcspInit(device: BluetoothDevice?, status: Int) {
        val localDevice = manager.device ?: return
        val localConfig = manager.config ?: return

        // A null or different device is skipped, because BluetoothDevice equality compares
        // hardware addresses.
        if (device != localDevice.bluetoothDevice) return

        SdkLog.w("onRcspInit $device status = $status")

        if (status == 20481) {
            // Reconnect as long as fewer than 3 attempts in a row have ended with this status
            if (++manager.retryCount < 3) {
                manager.connecting = true
                manager.scope.launch {
                    // Writes back the device and config captured when the event arrived, so the
                    // manager points at the target being reconnected.
                    manager.device = localDevice
                    manager.config = localConfig

                    val target = localDevice.bluetoothDevice

                    withContext(connectionDispatcher) {
                        if (target.bondState != BluetoothDevice.BOND_BONDED) {
                            target.createBond()
                            manager.awaitBonded(target)
                        }

                        manager.controller.connectDevice(target)

                        // Suspends the launched coroutine until the callback resumes it;
                        // cancelling the scope removes the callback.
                        suspendCancellableCoroutine<Unit> { cont ->
                            val callback = ConnectionEventCallback(target, cont, manager)
                            manager.controller.addBTRcspEventCallback(callback)

                            cont.invokeOnCancellation {
                                manager.controller.removeBTRcspEventCallback(callback)
                            }
                        }
                    }
                }
            } else {
                // Third consecutive 20481: for example, a counter of 2 becomes 3 here, so retrying
                // stops and the counter restarts at 0.
                manager.connecting = false
                manager.retryCount = 0
            }
        }

        // Status 0 ends any retry run, so a later 20481 starts counting again from zero.
        if (status == 0) {
            manager.connecting = false
            manager.retryCount = 0
        }
    }
}
