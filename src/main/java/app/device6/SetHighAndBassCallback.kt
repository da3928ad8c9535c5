/*
 * Completes a setHighAndBassValue request. A true reply stores the requested level on the bass
 * plugin and resumes with Unit. A false or null reply goes to onError with a BaseError.
 */
package app.device6

import android.bluetooth.BluetoothDevice
import app.device.session.RentaNexEventBus
import com.rentenia.sdk.android.utils.SafeContinuation
import com.jieli.bluetooth.bean.base.BaseError

internal class SetHighAndBassCallback(
    private val continuation: SafeContinuation<Unit>,
    private val bassPlugin: JieLiBassPlugin,
    private val level: Int
) : RentaNexEventBus(
    continuation,
    "setHighAndBassValue",
    null
) {
    override fun onSuccess(device: BluetoothDevice, settings: Any?) {
        // Both null and false fail this check. A reply that is not a Boolean throws
        // ClassCastException.
        if (settings as Boolean? != true) {
            onError(
                device,
                BaseError(12296, "Device reply a bad status: ${settings as Boolean?}")
            )
        } else {
            bassPlugin.level = level
            continuation.continueWithSuccess(Unit)
        }
    }
}
