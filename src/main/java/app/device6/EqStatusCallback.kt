/*
 * Turns a device status reply into an error unless the status is exactly true, so null or
 * non-Boolean replies also fail with code 12296.
 */
package app.device6

import android.bluetooth.BluetoothDevice
import app.device.session.RentaNexEventBus
import com.rentenia.sdk.android.utils.SafeContinuation
import com.jieli.bluetooth.bean.base.BaseError

class EqStatusCallback(
    operationName: String,
    continuation: SafeContinuation<*>,
    context: (() -> Unit)?,
    private val mode: Int
) : RentaNexEventBus(continuation, operationName, context) {

    /**
     * Only mode 1 forwards the reply to the base onSuccess, before the check, so a bad status
     * there reaches both onSuccess and onError.
     */
    override fun onSuccess(device: BluetoothDevice, status: Any?) { when (mode) {
        0 -> {
            if (status != true) {
                onError(device, BaseError(12296, "Device getEqInfo has unsuccessful response"))
            }
        }
        1 -> {
            super.onSuccess(device, status)
            if (status != true) {
                onError(device, BaseError(12296, "Device reply a bad status: $status"))
            }
        }
        else -> {
            if (status != true) {
                onError(device, BaseError(12296, "Device reply a bad status"))
            }
        }
    }
    }
}
