/*
 * Starts one of two equalizer reads for EqualizerPlugin and hands the continuation to the reply
 * callbacks. Kind 0 queries EQ info through the RCSP controller while an event listener is
 * attached. Any other kind sends a get-preset-and-value command through the Bluetooth manager,
 * using the manager's configured timeout.
 */
package app.device6

import com.rentenia.sdk.android.utils.SafeContinuation
import com.jieli.bluetooth.utils.CommandBuilder

class EqRequestFunction(
    val owner: EqualizerPlugin,
    val kind: Int
) : Function1<SafeContinuation<*>, Unit> {

    override fun invoke(continuation: SafeContinuation<*>): Unit = when (kind) {
        0 -> {
            val listener = RcspEventRouter(1, owner, continuation)
            owner.rcspController.addBTRcspEventCallback(listener)
            // Detaches the listener when the caller cancels.
            continuation.invokeOnCancellation { owner.rcspController.removeBTRcspEventCallback(listener) }
            val rcsp = owner.rcspController
            rcsp.getEqInfo(
                rcsp.getUsingDevice(),
                EqStatusCallback("getEqInfo", continuation, null, 0)
            )
        }
        else -> {
            val command = CommandBuilder.buildGetEqPresetAndEqValueCmd()
            val callback = EqPresetResponseCallback(continuation, owner.deviceConfig)
            val sender = owner.manager
            sender.sendCommandAsync(
                sender.getConnectedDevice(),
                command,
                owner.manager.getBluetoothOption().getTimeoutMs(),
                callback
            )
        }
    }
}
